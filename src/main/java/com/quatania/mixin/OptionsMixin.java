package com.quatania.mixin;

import com.quatania.QuataNia;
import com.quatania.config.QuataNiaConfig;

import java.io.File;

import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3532;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_315.class)
public abstract class OptionsMixin {

    // Widens the range of the render distance slider created in the constructor.
    @Redirect(
        method = "<init>",
        at = @At(value = "NEW",
                 target = "Lnet/minecraft/class_7172$class_7174;")
    )
    private class_7172.class_7174 quatania$widenRenderDistance(
            int minInclusive, int maxInclusive, boolean applyValueImmediately) {
        // The render distance slider is recognised by a minimum of 2 and no immediate apply.
        if (minInclusive == 2 && !applyValueImmediately) {
            // Any other slider built with minimum 2 and no immediate apply also gets the 2..250
            // range, since the match uses only those two values.
            return new class_7172.class_7174(2, QuataNia.MAX_RENDER_DISTANCE, false);
        }
        // Every other slider is rebuilt with its own arguments, so its range and apply behaviour
        // stay as they were.
        return new class_7172.class_7174(minInclusive, maxInclusive, applyValueImmediately);
    }

    // Clamp the loaded render distance to the widened range once the options are read.
    @Inject(method = "<init>", at = @At("TAIL"))
    private void quatania$clampLoadedRenderDistance(class_310 minecraft, File file, CallbackInfo ci) {
        // The double cast is needed because the mixin class is not a subtype of the target in
        // Java's eyes, although at runtime this is the options instance.
        class_315 self = (class_315) (Object) this;
        class_7172<Integer> rd = self.method_42503();
        // A stored value outside 2..250, for example 300 or 1, is pulled to the nearest bound, 250
        // or 2, before anything reads it.
        rd.method_41748(class_3532.method_15340(rd.method_41753(), 2, QuataNia.MAX_RENDER_DISTANCE));
    }

    // Cap the returned distance to renderCullDistance if set.
    @Inject(method = "method_38521", at = @At("TAIL"), cancellable = true)
    private void quatania$applyCullDistance(CallbackInfoReturnable<Integer> cir) {
        // Zero or a negative value disables the cap; otherwise a returned 40 with cull 16 becomes
        // 16, and a return below cull is left alone.
        int cull = QuataNiaConfig.get().renderCullDistance;
        if (cull > 0 && cir.getReturnValueI() > cull) {
            cir.setReturnValue(cull);
        }
    }
}
