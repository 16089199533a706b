/*
 * Widens a stationary breaker's break check so that levitite blocks count as breakable.
 */
package com.valsanex.drilllevitite.mixin;

import com.valsanex.drilllevitite.LevititeDropHelper;
import com.simibubi.create.content.kinetics.base.BlockBreakingKineticBlockEntity;

import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BlockBreakingKineticBlockEntity.class, remap = false)
public abstract class BlockBreakingKineticBlockEntityMixin {

    @Inject(method = "canBreak", at = @At("RETURN"), cancellable = true)
    private void drilllevitite$allowLevitite(BlockState stateToBreak, float blockHardness, CallbackInfoReturnable<Boolean> cir) {
        // Only a false result is changed, so any block the original check already allows keeps its
        // true result, while a levitite block it rejects is turned to true.
        if (cir.getReturnValueZ()) {
            return;
        }

        if (LevititeDropHelper.isLevitite(stateToBreak)) {
            cir.setReturnValue(true);
        }
    }

}
