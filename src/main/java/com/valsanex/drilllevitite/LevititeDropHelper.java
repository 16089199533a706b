/*
 * Decides whether a block state is a levitite block by looking up its registry id in a set built
 * once at class load, and both breaker mixins call it on each break check.
 */
package com.valsanex.drilllevitite;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModList;

public class LevititeDropHelper {

    private static final Set<ResourceLocation> LEVITITE_BLOCKS;

    static {
        Set<ResourceLocation> blocks = new HashSet<>();
        blocks.add(ResourceLocation.parse("aeronautics:levitite"));
        blocks.add(ResourceLocation.parse("aeronautics:pearlescent_levitite"));

        if (ModList.get().isLoaded("aeronautics_dyeable_components")) {
            for (DyeColor color : DyeColor.values()) {
                // One id is added per dye color, so red yields
                // aeronautics_dyeable_components:red_levitite, and these ids are included only if
                // that mod is loaded when this class initializes.
                blocks.add(ResourceLocation.parse("aeronautics_dyeable_components:" + color.getSerializedName() + "_levitite"));
            }
        }

        LEVITITE_BLOCKS = Set.copyOf(blocks);
    }

    public static boolean isLevitite(BlockState state) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return LEVITITE_BLOCKS.contains(id);
    }

}
