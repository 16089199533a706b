// Stand-in for Create's MovementContext.
package com.simibubi.create.content.contraptions.behaviour;

import java.util.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MovementContext {

    public Level world;
    /**
     * Create keeps these stacks in the contraption, not here.
     */
    public final List<ItemStack> storage = new ArrayList<>();

}
