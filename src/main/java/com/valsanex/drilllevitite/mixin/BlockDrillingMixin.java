/*
 * Replaces a stationary breaker's block-break handling for levitite on the server. It removes the
 * block itself and spawns one item of the block's own item form near the block centre. Other
 * blocks, client-side calls, and calls with no level or no breaking position fall through to the
 * original onBlockBroken.
 */
package com.valsanex.drilllevitite.mixin;

import com.valsanex.drilllevitite.LevititeDropHelper;
import com.simibubi.create.content.kinetics.base.BlockBreakingKineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BlockBreakingKineticBlockEntity.class, remap = false)
public abstract class BlockDrillingMixin {

    @Shadow protected BlockPos breakingPos;

    @Inject(method = "onBlockBroken", at = @At("HEAD"), cancellable = true)
    private void drilllevitite$interceptBreak(BlockState stateToBreak, CallbackInfo ci) {
        if (!LevititeDropHelper.isLevitite(stateToBreak)) return;

        // The cast through Object reaches the target's BlockEntity methods, since the mixin class
        // is not declared as a subclass.
        Level level = ((BlockEntity)(Object)this).getLevel();
        if (level == null || level.isClientSide) return;
        if (breakingPos == null) return;

        ci.cancel();

        level.levelEvent(2001, breakingPos, Block.getId(stateToBreak));
        level.removeBlock(breakingPos, false);

        ItemStack drop = new ItemStack(stateToBreak.getBlock().asItem());
        if (drop.isEmpty()) return;

        // Each axis gets the block centre plus an offset of (nextFloat - 0.5) * 0.25, which stays
        // in [-0.125, 0.125), so for x = 10 and a roll of 0.9 the result is 10.5 + 0.1 = 10.6.
        double x = breakingPos.getX() + 0.5 + (level.random.nextFloat() - 0.5) * 0.25;
        double y = breakingPos.getY() + 0.5 + (level.random.nextFloat() - 0.5) * 0.25;
        double z = breakingPos.getZ() + 0.5 + (level.random.nextFloat() - 0.5) * 0.25;
        ItemEntity itemEntity = new ItemEntity(level, x, y, z, drop);
        itemEntity.setDefaultPickUpDelay();
        // Zeroed velocity keeps the item where it spawned.
        itemEntity.setDeltaMovement(0, 0, 0);
        level.addFreshEntity(itemEntity);
    }

}
