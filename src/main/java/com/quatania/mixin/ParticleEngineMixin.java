/*
 * Drops a particle before the engine takes it in when the particle lies farther from the camera
 * than the configured particleRenderCap. A non-positive cap turns the check off, and particles of
 * one render type are always kept. The distance test compares squared distances, so no square root
 * is taken.
 */
package com.quatania.mixin;

import com.quatania.config.QuataNiaConfig;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_4184;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drops particles added farther than particleRenderCap blocks from the camera.
 * Skipped when cap = 0.
 */
@Mixin(class_702.class)
public abstract class ParticleEngineMixin {

    @Inject(
        method = "method_3058(Lnet/minecraft/class_703;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private void quatania$capRenderDistance(class_703 particle, CallbackInfo ci) {
        int cap = QuataNiaConfig.get().particleRenderCap;
        if (cap <= 0) return;

        // Particles of this type are never culled
        if (particle.method_74274() == class_3999.field_17832) return;

        // Reads the camera through the client singleton on every add, so the cap follows the
        // current camera position.
        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        class_243 camPos  = camera.method_71156();
        class_243 pPos    = particle.method_3064().method_1005();

        double dx = pPos.method_10216() - camPos.method_10216();
        double dy = pPos.method_10214() - camPos.method_10214();
        double dz = pPos.method_10215() - camPos.method_10215();

        // The cast to double before squaring keeps large caps from overflowing int; e.g. cap 64
        // gives 4096, and an offset of (40, 30, 40) gives 4100, so that particle is cancelled.
        if (dx * dx + dy * dy + dz * dz > (double) cap * cap) {
            ci.cancel();
        }
    }
}
