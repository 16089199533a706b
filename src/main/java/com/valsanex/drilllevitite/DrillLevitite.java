/*
 * Mod entry point registered under the create_drill_levitite id; its constructor does no setup.
 */
package com.valsanex.drilllevitite;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(DrillLevitite.MOD_ID)
public class DrillLevitite {

    public static final String MOD_ID = "create_drill_levitite";

    public DrillLevitite(IEventBus modEventBus) {
    }

}
