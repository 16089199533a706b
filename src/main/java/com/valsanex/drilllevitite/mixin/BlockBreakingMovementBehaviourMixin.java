/*
 * Lets breakers on a moving contraption break levitite and replaces how such a block is destroyed.
 * The canBreak hook turns a false result into true for levitite. The destroyBlock hook then runs
 * at the start of the method on the server and handles levitite itself. It cancels the original
 * method, removes the block, and passes a single item of the block's own item form to the
 * contraption's collection logic.
 */
package com.valsanex.drilllevitite.mixin;

import com.valsanex.drilllevitite.LevititeDropHelper;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.kinetics.base.BlockBreakingMovementBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BlockBreakingMovementBehaviour.class, remap = false)
public abstract class BlockBreakingMovementBehaviourMixin implements MovementBehaviour {

    @Inject(method = "canBreak", at = @At("RETURN"), cancellable = true)
    private void drilllevitite$allowLevitite(Level world, BlockPos breakingPos, BlockState state, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValueZ()) {
            return;
        }

        if (LevititeDropHelper.isLevitite(state)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "destroyBlock", at = @At("HEAD"), cancellable = true)
    private void drilllevitite$interceptDestroy(MovementContext context, BlockPos breakingPos, CallbackInfo ci) {
        Level world = context.world;
        // Calls with no world, or on the client, return before cancelling, so the original method
        // still runs there.
        if (world == null || world.isClientSide) return;

        BlockState stateToBreak = world.getBlockState(breakingPos);
        if (!LevititeDropHelper.isLevitite(stateToBreak)) return;

        // Cancelling here keeps the original destroy logic from also running for this block.
        ci.cancel();

        world.levelEvent(2001, breakingPos, Block.getId(stateToBreak));
        world.removeBlock(breakingPos, false);

        ItemStack drop = new ItemStack(stateToBreak.getBlock().asItem());
        // No drop is made if the block has no item form.
        if (drop.isEmpty()) return;

        // Hand the drop to the contraption's storage, or drop it in the world
        collectOrDropItem(context, drop);
    }

}
