// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {

    private static final Map<BlockState, Integer> STATE_IDS = new HashMap<>();

    public final float hardness;
    private final Item item;

    public Block(float hardness, Item item) { this.hardness = hardness; this.item = item; }
    /**
     * Ids follow request order from 0, unlike Minecraft's fixed registry.
     */
    public static int getId(BlockState state) { return STATE_IDS.computeIfAbsent(state, s -> STATE_IDS.size()); }
    public Item asItem() { return item; }

}
