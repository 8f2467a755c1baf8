/*
 * Divides the FOV returned by method_3196 by the current zoom factor from ZoomState, so a larger
 * factor narrows the view.
 */
package com.quatania.mixin;

import com.quatania.zoom.ZoomState;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
    /**
     * Zoom = scale the final FOV. Applied when method_3196 returns, so it
     * divides the already computed FOV.
     */
    @Inject(method = "method_3196(Lnet/minecraft/class_4184;FZ)F", at = @At("RETURN"), cancellable = true)
    private void quatania$applyZoom(class_4184 camera, float partialTick, boolean useFOVSetting,
                                      CallbackInfoReturnable<Float> cir) {
        // updateAndGet runs on every call, whether or not zoom is active.
        double zoom = ZoomState.updateAndGet();
        // Factors at or just above 1 leave the result untouched; for example, an FOV of 70 with
        // factor 4 becomes 17.5.
        if (zoom > 1.001) {
            cir.setReturnValue(cir.getReturnValueF() / (float) zoom);
        }
    }
}
