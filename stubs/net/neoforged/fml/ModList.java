// Stand-in for NeoForge's ModList.
package net.neoforged.fml;

import java.util.*;

public class ModList {

    /**
     * Starts empty, unlike NeoForge's loader-filled mod list.
     */
    static final Set<String> LOADED = new HashSet<>();

    public static ModList get() { return new ModList(); }
    public boolean isLoaded(String modId) { return LOADED.contains(modId); }

}
