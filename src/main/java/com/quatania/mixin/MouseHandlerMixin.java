package com.quatania.mixin;

import com.quatania.QuataNiaClient;
import com.quatania.zoom.ZoomState;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseHandlerMixin {
    /**
     * Mouse-wheel input handling. While the zoom key is held (and only while
     * gameplay is focused) the scroll steers the zoom amount instead of the
     * vanilla handling. All other cases fall through to the original logic.
     */
    @Inject(method = "method_1598(JDD)V", at = @At("HEAD"), cancellable = true)
    private void quatania$zoom(long window, double horizontalAmount, double verticalAmount, CallbackInfo ci) {
        class_310 minecraft = class_310.method_1551();
        // Events for other windows fall through to the vanilla handler.
        if (window != minecraft.method_22683().method_4490()) {
            return;
        }
        // Zoom only takes the wheel when no overlay or screen is open and a player exists.
        if (!(minecraft.method_18506() == null && minecraft.field_1755 == null && minecraft.field_1724 != null)) {
            return;
        }
        // Spectators keep the vanilla wheel behaviour.
        if (minecraft.field_1724.method_7325()
                || QuataNiaClient.zoomKey == null
                || !QuataNiaClient.zoomKey.method_1434()) {
            return;
        }
        double amount = verticalAmount;
        if (minecraft.field_1690.method_42439().method_41753()) {
            // With discrete scrolling enabled only the direction counts, e.g. 3.0 becomes 1.0.
            amount = Math.signum(verticalAmount);
        }
        amount *= minecraft.field_1690.method_41806().method_41753();
        ZoomState.adjust(amount);
        // Cancelling stops the vanilla handler from also using this scroll, e.g. to change the
        // hotbar slot.
        ci.cancel();
    }
}
