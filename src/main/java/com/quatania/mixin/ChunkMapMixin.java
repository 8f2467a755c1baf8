package com.quatania.mixin;

import com.quatania.QuataNia;
import com.quatania.api.TouchedChunk;
import com.quatania.config.QuataNiaConfig;

import net.minecraft.class_2791;
import net.minecraft.class_3532;
import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3898.class)
public abstract class ChunkMapMixin {
    /**
     * Widen the upper bound of the server-side chunk view distance clamp to
     * 250 so it can reach the client's requested render distance.
     */
    @Redirect(method = "method_17214", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_3532;method_15340(III)I"))
    private int quatania$widenServerViewDistance(int value, int min, int max) {
        // Only the upper bound is replaced; the value and the lower bound are passed through.
        return class_3532.method_15340(value, min, QuataNia.MAX_RENDER_DISTANCE);
    }

    /**
     * Disk guard: never save a chunk that has not been generated or modified in memory.
     */
    @Inject(method = "method_17228(Lnet/minecraft/class_2791;)Z", at = @At("HEAD"), cancellable = true)
    private void quatania$diskGuard(class_2791 chunk, CallbackInfoReturnable<Boolean> cir) {
        if (!QuataNiaConfig.get().diskGuardEnabled) {
            return;
        }
        // Only chunks generated in this session or changed through the hooked paths are saved normally.
        if (((TouchedChunk) chunk).quatania$isTouched()) {
            return;
        }
        // Skip the write and report that nothing was saved.
        chunk.method_65064();
        // Returning false tells the caller no save happened; the call on the line above runs
        // first.
        cir.setReturnValue(false);
    }
}
