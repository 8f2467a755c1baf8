/*
 * Replaces the dispatcher's call to the renderer's method_33892 check inside method_74348, so
 * block entities farther than blockEntityRenderCap blocks from the camera are rejected first,
 * while nearer ones still go through the renderer's own check.
 */
package com.quatania.mixin;

import com.quatania.config.QuataNiaConfig;

import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_824;
import net.minecraft.class_827;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_824.class)
public abstract class BlockEntityRenderDispatcherMixin {
    /**
     * Skips block entities whose center is farther from the camera than the
     * configured cap, before the renderer's own check is consulted.
     */
    @Redirect(method = "method_74348", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_827;method_33892(Lnet/minecraft/class_2586;Lnet/minecraft/class_243;)Z"))
    private boolean quatania$capRenderDistance(class_827 renderer,
                                                 class_2586 blockEntity, class_243 cameraPos) {
        int cap = QuataNiaConfig.get().blockEntityRenderCap;
        if (cap > 0) {
            double dx = blockEntity.method_11016().method_10263() + 0.5 - cameraPos.method_10216();
            double dy = blockEntity.method_11016().method_10264() + 0.5 - cameraPos.method_10214();
            double dz = blockEntity.method_11016().method_10260() + 0.5 - cameraPos.method_10215();
            // Compares squared distances to avoid a square root: with cap 128, offsets 100, 0 and
            // 90 give 18100, above 16384, so the block entity is skipped.
            if (dx * dx + dy * dy + dz * dz > (double) cap * cap) {
                return false;
            }
        }
        // A cap of 0, or a block entity within the cap, defers to the original check.
        return renderer.method_33892(blockEntity, cameraPos);
    }
}
