/*
 * Checks that Create's drills can break levitite and hand over its item. A block entity drill must
 * leave the drop near the block centre and not moving, and a contraption drill must collect it
 * into its storage. Every test block has hardness -1, so canBreak must be true for levitite but
 * stay false for bedrock, and only the registry id separates the two. The mod is loaded once
 * before any test. Each test gets its own Level, but all tests share the block registry.
 */
package com.valsanex.drilllevitite;

import static org.junit.Assert.*;

import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.kinetics.base.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.*;

import org.junit.*;

public class DrillLevititeTest {

    static final BlockPos POS = new BlockPos(1, 2, 3);
    /**
     * Both states get hardness -1 from block(), so registry ids are the only difference between
     * them.
     */
    static final BlockState LEVITITE = block("aeronautics:levitite"), BEDROCK = block("minecraft:bedrock");
    final Level level = new Level();

    static BlockState block(String id) {
        // Each call makes a new Block with its own Item, so comparing a drop's item with asItem
        // shows which block it came from.
        Block block = new Block(-1, new Item());
        BuiltInRegistries.BLOCK.put(block, ResourceLocation.parse(id));
        return new BlockState(block);
    }

    @BeforeClass
    public static void load() throws Exception {
        // load also marks the extra id as loaded in ModList, so a ModList.isLoaded check for that
        // id is true during the tests.
        assertTrue(ModLoader.load("aeronautics_dyeable_components") instanceof DrillLevitite);
    }

    @Test
    public void loadsTheMod() {
        assertTrue(ModList.get().isLoaded(DrillLevitite.MOD_ID));
    }

    @Test
    public void stationaryDrillBreaksLevititeAndDropsIt() {
        level.blocks.put(POS, LEVITITE);
        var drill = new BlockBreakingKineticBlockEntity(level, POS);
        assertTrue(drill.canBreak(LEVITITE, -1) && !drill.canBreak(BEDROCK, -1));
        drill.onBlockBroken(LEVITITE);
        var drop = level.entities.get(0);
        assertEquals(LEVITITE.getBlock().asItem(), drop.stack.getItem());
        // The drop's z must lie within 0.125 of the block centre, 3 + 0.5 = 3.5, and its vertical
        // speed must be 0 rather than ItemEntity's starting 0.2; one event and an empty block map
        // show the block was removed exactly once.
        assertTrue(level.blocks.isEmpty() && level.events.size() == 1 && Math.abs(drop.z - 3.5) <= 0.125 && drop.deltaMovement[1] == 0);
    }

    @Test
    public void contraptionDrillBreaksLevititeAndCollectsIt() {
        level.blocks.put(POS, LEVITITE);
        var drill = new BlockBreakingMovementBehaviour();
        assertTrue(drill.canBreak(level, POS, LEVITITE) && !drill.canBreak(level, POS, BEDROCK));
        var context = new MovementContext();
        context.world = level;
        drill.destroyBlock(context, POS);
        assertEquals(LEVITITE.getBlock().asItem(), context.storage.get(0).getItem());
        // The expected data comes from the same Block.getId call, so it matches however the stub
        // numbers states.
        assertEquals(new Level.Event(2001, POS, Block.getId(LEVITITE)), level.events.get(0));
    }

    @Test
    public void levititeIsToldByRegistryId() {
        // This block is created here with a new Block and Item, so its registry id under the mod's
        // own namespace is all that can mark it as levitite.
        assertTrue(LevititeDropHelper.isLevitite(block("aeronautics_dyeable_components:red_levitite")));
    }

}
