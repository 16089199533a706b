// Stand-in for Create's BlockBreakingMovementBehaviour.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockBreakingMovementBehaviour implements MovementBehaviour {

    public boolean canBreak(Level world, BlockPos breakingPos, BlockState state) { return state.getBlock().hardness != -1; }
    /**
     * Only removes the block; Create also collects its drops.
     */
    public void destroyBlock(MovementContext context, BlockPos breakingPos) { context.world.removeBlock(breakingPos, false); }

}
