// Stand-in for Create's BlockBreakingKineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockBreakingKineticBlockEntity extends BlockEntity {

    protected BlockPos breakingPos;

    public BlockBreakingKineticBlockEntity(Level level, BlockPos breakingPos) { this.level = level; this.breakingPos = breakingPos; }
    public boolean canBreak(BlockState stateToBreak, float blockHardness) { return blockHardness != -1; }
    /**
     * Only removes the block; Create's version also spawns its drops.
     */
    public void onBlockBroken(BlockState stateToBreak) { level.removeBlock(breakingPos, false); }

}
