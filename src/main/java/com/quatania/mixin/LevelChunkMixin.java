package com.quatania.mixin;

import com.quatania.api.TouchedChunk;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2818.class)
public abstract class LevelChunkMixin {
    /**
     * Marked at HEAD, so the chunk counts as touched even when the call ends up changing nothing.
     */
    @Inject(method = "method_12010(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Lnet/minecraft/class_2680;",
            at = @At("HEAD"))
    private void quatania$markTouched(class_2338 blockPos, class_2680 blockState, int flags,
                                        CallbackInfoReturnable<class_2680> cir) {
        ((TouchedChunk) this).quatania$markTouched();
    }

    /**
     * A chunk built from a proto chunk was generated in this session and has no full copy on disk yet,
     * so the disk guard must let it be saved.
     */
    @Inject(method = "<init>(Lnet/minecraft/class_3218;Lnet/minecraft/class_2839;Lnet/minecraft/class_2818$class_6829;)V",
            at = @At("RETURN"))
    private void quatania$markGenerated(CallbackInfo ci) {
        ((TouchedChunk) this).quatania$markTouched();
    }
}
