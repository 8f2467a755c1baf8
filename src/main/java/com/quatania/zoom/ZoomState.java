/*
 * Holds a zoom factor in two static fields: scroll input moves the target, and each updateAndGet
 * call eases the current value toward it.
 */
package com.quatania.zoom;

import com.quatania.config.QuataNiaConfig;

import net.minecraft.class_310;
import net.minecraft.class_3532;

public final class ZoomState {
    private static double target = 1.0;
    private static double current = 1.0;

    private ZoomState() {}

    public static void adjust(double scrollAmount) {
        QuataNiaConfig config = QuataNiaConfig.get();
        double sensitivity = config.zoomSensitivityPercent / 100.0;
        // Scrolling scales the target exponentially; with 10% sensitivity, one scroll step
        // multiplies it by about 1.105. The target is clamped to at least 1 and at most zoomMax,
        // or at most 2 if zoomMax is smaller.
        target = class_3532.method_15350(
            target * Math.exp(scrollAmount * sensitivity),
            1.0,
            Math.max(2.0, config.zoomMax)
        );
    }

    public static double updateAndGet() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) {
            target = 1.0;
            current = 1.0;
            return 1.0;
        }
        // Closes 20% of the gap per call; from 1 toward 2 this gives 1.2, then 1.36, and so on,
        // snapping to the target once the gap is under 0.001.
        current += (target - current) * 0.2;
        if (Math.abs(target - current) < 0.001) current = target;
        return current;
    }

    public static void reset() {
        target = 1.0;
        current = 1.0;
    }
}
