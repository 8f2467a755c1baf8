package com.quatania;

import static org.junit.jupiter.api.Assertions.*;

import com.quatania.config.QuataNiaConfig;

import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ZoomTest {
    private final class_310 client = Game.client();

    @BeforeEach
    void holdZoom() {
        this.client.method_1507(null);
        this.client.field_1724.selectedSlot = 0;
        // At 18%, each scroll step multiplies the zoom by e^0.18.
        QuataNiaConfig.get().zoomSensitivityPercent = 18;
        QuataNiaConfig.get().zoomMax = 8;
        class_304.onKey('C', true);
    }

    @AfterEach
    void releaseZoom() {
        class_304.onKey('C', false);
        this.client.tick();
        // Restores the scroll options that one test changes.
        this.client.field_1690.method_42439().method_41748(false);
        this.client.field_1690.method_41806().method_41748(1.0);
    }

    private void scroll(double amount) { this.client.mouse.method_1598(this.client.method_22683().method_4490(), 0, amount); }

    @Test
    void scrollingWhileHoldingCZoomsUntilReleased() {
        scroll(3);
        float first = this.client.field_1773.method_3196(null, 1.0F, true);
        float second = this.client.field_1773.method_3196(null, 1.0F, true);
        assertTrue(first < 70 && second < first, first + " " + second);
        // Three steps give 70 / e^0.54, about 70 / 1.716 = 40.8.
        assertEquals(70 / Math.exp(3 * 0.18), Game.settledFov(), 0.01);
        // While zooming, the scroll does not move the hotbar slot.
        assertEquals(0, this.client.field_1724.selectedSlot);

        class_304.onKey('C', false);
        this.client.tick();
        // Releasing C returns the field of view to 70.
        assertEquals(70, Game.settledFov(), 0.001);
    }

    @Test
    void zoomIsClampedToOneAndTheLargerOfTwoAndZoomMax() {
        scroll(100);
        // 100 steps clamp to zoomMax 8: 70 / 8 = 8.75.
        assertEquals(70 / 8.0, Game.settledFov(), 0.01);
        QuataNiaConfig.get().zoomMax = 1;
        scroll(1);
        // zoomMax 1 is below 2, so the limit is 2: 70 / 2 = 35.
        assertEquals(70 / 2.0, Game.settledFov(), 0.01);
        scroll(-100);
        // Scrolling back far clamps at zoom 1, the plain 70.
        assertEquals(70, Game.settledFov(), 0.01);
    }

    @Test
    void discreteScrollCountsTheSignAndSensitivityMultiplies() {
        // With discrete scroll only the sign counts, so scroll 5 is one step, and sensitivity 2
        // makes it two: 70 / e^0.36.
        this.client.field_1690.method_42439().method_41748(true);
        this.client.field_1690.method_41806().method_41748(2.0);
        scroll(5);
        assertEquals(70 / Math.exp(2 * 0.18), Game.settledFov(), 0.01);
    }

    @Test
    void theScrollIsVanillaForSpectatorsScreensOverlaysNoPlayerAndNoZoomKey() {
        class_746 player = this.client.field_1724;
        player.spectator = true;
        scroll(1);
        player.spectator = false;
        this.client.method_1507(new class_437(class_2561.method_43470("other")) {});
        scroll(1);
        this.client.method_1507(null);
        this.client.overlay = new Object();
        scroll(1);
        this.client.overlay = null;
        this.client.field_1724 = null;
        scroll(1);
        this.client.field_1724 = player;
        class_304.onKey('C', false);
        scroll(1);
        // Each of these scrolls took the vanilla path, so the slot moved and no zoom remains.
        assertEquals(8, player.selectedSlot);
        assertEquals(70, Game.settledFov(), 0.001);
    }

    @Test
    void outsideAWorldTheZoomIsOne() {
        scroll(3);
        class_1937 world = this.client.field_1687;
        // Without a world the zoom is 1, whatever was scrolled.
        this.client.field_1687 = null;
        assertEquals(70, Game.settledFov(), 0.001);
        this.client.field_1687 = world;
    }
}
