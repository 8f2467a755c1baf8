/*
 * Overrides the value returned by method_33893 with blockEntityRenderCap whenever the cap is
 * positive.
 */
package com.quatania.mixin;

import com.quatania.config.QuataNiaConfig;

import net.minecraft.class_827;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_827.class)
public interface BlockEntityRendererMixin {
    /** Use the configured cap as the block entity view distance. */
    @Inject(method = "method_33893", at = @At("HEAD"), cancellable = true)
    private void quatania$capViewDistance(CallbackInfoReturnable<Integer> cir) {
        int cap = QuataNiaConfig.get().blockEntityRenderCap;
        // The check runs at the start of each call, so a cap of 0 leaves the original computation
        // and result in place.
        if (cap > 0) {
            cir.setReturnValue(cap);
        }
    }
}
