/*
 * Marks the chunk holding a position as touched before method_8524 runs for that position, so the
 * disk guard lets that chunk be saved.
 */
package com.quatania.mixin;

import com.quatania.api.TouchedChunk;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2818;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1937.class)
public abstract class LevelMixin {
    @Inject(method = "method_8524(Lnet/minecraft/class_2338;)V", at = @At("HEAD"))
    private void quatania$markTouched(class_2338 blockPos, CallbackInfo ci) {
        class_1937 self = (class_1937) (Object) this;
        // The chunk is fetched and marked only when method_22340 accepts the position; otherwise
        // nothing is marked.
        if (self.method_22340(blockPos)) {
            class_2818 chunk = self.method_8500(blockPos);
            ((TouchedChunk) chunk).quatania$markTouched();
        }
    }
}
