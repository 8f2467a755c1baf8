package com.quatania.mixin;

import com.quatania.config.QuataNiaConfig;

import net.minecraft.class_1297;
import net.minecraft.class_4604;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Skips entities farther than entityRenderCap blocks from the camera.
 * Skipped when cap = 0.
 */
@Mixin(class_898.class)
public abstract class EntityRenderDispatcherMixin {

    /**
     * Injected at HEAD so the distance cap is checked before the vanilla test runs. Entities
     * within the cap fall through to the unchanged method.
     */
    @Inject(
        method = "method_3950(Lnet/minecraft/class_1297;Lnet/minecraft/class_4604;DDD)Z",
        at = @At("HEAD"),
        cancellable = true
    )
    private void quatania$capRenderDistance(class_1297 entity, class_4604 frustum, double x, double y, double z,
                                              CallbackInfoReturnable<Boolean> cir) {
        int cap = QuataNiaConfig.get().entityRenderCap;
        // A cap of zero or below turns the cap off.
        if (cap <= 0) return;

        // Squared distances avoid a square root; the cast to double keeps cap * cap from int
        // overflow.
        if (entity.method_5649(x, y, z) > (double) cap * cap) {
            // Setting the return value cancels the vanilla method, so the entity is not drawn.
            cir.setReturnValue(false);
        }
    }
}
