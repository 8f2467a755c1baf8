/*
 * Builds a settings screen of eight sliders, four preset buttons, a disk-guard toggle and a done
 * button, all writing straight into QuataNiaConfig or game option values. Slider updates, preset
 * clicks and toggle presses each call save at once, and closing the screen saves again before
 * returning to the parent screen. Presets overwrite several values together and then refresh the
 * sliders so their handles match the new values.
 */
package com.quatania.config;

import com.quatania.QuataNia;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Settings screen with presets and sliders for the performance caps.
 * All values are applied and persisted immediately.
 */
public class QuataNiaScreen extends class_437 {
    /**
     * Screen shown again by method_25419 when this one closes.
     */
    private final class_437 parent;
    /**
     * Kept so applyPreset can move every slider to the values a preset wrote.
     */
    private final List<OptiSlider> sliders = new ArrayList<>();
    private class_4185 diskGuardButton;

    public QuataNiaScreen(class_437 parent) {
        super(class_2561.method_43471("quatania.screen.title"));
        this.parent = parent;
    }

    /**
     * Lays out the widgets top to bottom, 20 pixels apart from y 24, in a 300-wide column centered
     * on the screen width.
     */
    @Override
    protected void method_25426() {
        QuataNiaConfig config = QuataNiaConfig.get();
        class_310 minecraft = class_310.method_1551();
        int x = this.field_22789 / 2 - 150;
        int w = 300;
        int y = 24;
        int gap = 20;

        // Cleared first so a repeated layout pass does not leave old sliders in the list that
        // applyPreset would still refresh.
        this.sliders.clear();
        // The render and simulation distance sliders read and write game option values rather than
        // QuataNiaConfig; the other six bind to config fields.
        this.sliders.add(this.method_37063(new OptiSlider(x, y, w, "quatania.screen.renderDistance", 2, QuataNia.MAX_RENDER_DISTANCE, 1, false,
                () -> minecraft.field_1690.method_42503().method_41753(),
                value -> minecraft.field_1690.method_42503().method_41748(value))));
        y += gap;
        // Zero shows as off for the cull distance and the three caps, matching the config fields
        // where 0 disables the cap.
        this.sliders.add(this.method_37063(new OptiSlider(x, y, w, "quatania.screen.renderCull", 0, QuataNia.MAX_RENDER_DISTANCE, 1, true,
                () -> config.renderCullDistance, value -> config.renderCullDistance = value)));
        y += gap;
        this.sliders.add(this.method_37063(new OptiSlider(x, y, w, "quatania.screen.simulationDistance", 5, 32, 1, false,
                () -> minecraft.field_1690.method_42510().method_41753(),
                value -> minecraft.field_1690.method_42510().method_41748(value))));
        y += gap;
        // The cap sliders snap to steps of 32 or 64, so for example the entity cap can only be set
        // to multiples of 32 from this screen.
        this.sliders.add(this.method_37063(new OptiSlider(x, y, w, "quatania.screen.entityCap", 0, 1024, 32, true,
                () -> config.entityRenderCap, value -> config.entityRenderCap = value)));
        y += gap;
        this.sliders.add(this.method_37063(new OptiSlider(x, y, w, "quatania.screen.blockEntityCap", 0, 2048, 64, true,
                () -> config.blockEntityRenderCap, value -> config.blockEntityRenderCap = value)));
        y += gap;
        this.sliders.add(this.method_37063(new OptiSlider(x, y, w, "quatania.screen.particleCap", 0, 1024, 32, true,
                () -> config.particleRenderCap, value -> config.particleRenderCap = value)));
        y += gap;
        this.sliders.add(this.method_37063(new OptiSlider(x, y, w, "quatania.screen.zoomSensitivity", 1, 50, 1, false,
                () -> config.zoomSensitivityPercent, value -> config.zoomSensitivityPercent = value)));
        y += gap;
        this.sliders.add(this.method_37063(new OptiSlider(x, y, w, "quatania.screen.zoomMax", 2, 16, 1, false,
                () -> config.zoomMax, value -> config.zoomMax = value)));

        // The extra 3 pixels separate the preset row from the sliders.
        y += gap + 3;
        int buttonWidth = 72;
        int buttonGap = 6;
        // Four 72-wide buttons with three 6-pixel gaps give 306 pixels, so the row starts 153
        // pixels left of the center.
        int presetsWidth = buttonWidth * 4 + buttonGap * 3;
        int presetsX = this.field_22789 / 2 - presetsWidth / 2;
        this.method_37063(class_4185.method_46430(class_2561.method_43471("quatania.preset.performance"),
                b -> applyPreset(Preset.PERFORMANCE)).method_46434(presetsX, y, buttonWidth, 18).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("quatania.preset.balance"),
                b -> applyPreset(Preset.BALANCE)).method_46434(presetsX + buttonWidth + buttonGap, y, buttonWidth, 18).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("quatania.preset.quality"),
                b -> applyPreset(Preset.QUALITY)).method_46434(presetsX + 2 * (buttonWidth + buttonGap), y, buttonWidth, 18).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("quatania.preset.ultra"),
                b -> applyPreset(Preset.ULTRA)).method_46434(presetsX + 3 * (buttonWidth + buttonGap), y, buttonWidth, 18).method_46431());

        y += 22;
        // Flips the flag, saves it and relabels the button at once; the button is kept in
        // diskGuardButton so applyPreset can relabel it too.
        this.diskGuardButton = this.method_37063(class_4185.method_46430(diskGuardLabel(), button -> {
            QuataNiaConfig.get().diskGuardEnabled = !QuataNiaConfig.get().diskGuardEnabled;
            QuataNiaConfig.get().save();
            button.method_25355(diskGuardLabel());
        }).method_46434(x, y, w, 18).method_46431());

        // Pinned 28 pixels above the bottom edge, independent of the slider column.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("quatania.screen.done"),
                button -> this.method_25419()).method_46434(this.field_22789 / 2 - 75, this.field_22790 - 28, 150, 20).method_46431());
    }

    /**
     * Picks the on or off translation key from the stored flag, so the label follows the current
     * config value.
     */
    private class_2561 diskGuardLabel() {
        return class_2561.method_43471(QuataNiaConfig.get().diskGuardEnabled
                ? "quatania.screen.diskGuard.on" : "quatania.screen.diskGuard.off");
    }

    /**
     * Constructor order: render distance, simulation distance, entity cap, block entity cap,
     * particle cap.
     */
    private enum Preset {
        PERFORMANCE(12, 5, 128, 64, 32),
        BALANCE(32, 8, 256, 128, 64),
        QUALITY(64, 8, 512, 256, 128),
        ULTRA(250, 6, 1024, 512, 256);

        final int renderDistance;
        final int simulationDistance;
        final int entityCap;
        final int blockEntityCap;
        final int particleCap;

        Preset(int renderDistance, int simulationDistance, int entityCap, int blockEntityCap, int particleCap) {
            this.renderDistance = renderDistance;
            this.simulationDistance = simulationDistance;
            this.entityCap = entityCap;
            this.blockEntityCap = blockEntityCap;
            this.particleCap = particleCap;
        }
    }

    /**
     * Leaves the render cull distance and both zoom settings untouched; only the two game options,
     * the three caps and the disk guard change.
     */
    private void applyPreset(Preset preset) {
        class_310 minecraft = class_310.method_1551();
        QuataNiaConfig config = QuataNiaConfig.get();
        minecraft.field_1690.method_42503().method_41748(preset.renderDistance);
        minecraft.field_1690.method_42510().method_41748(preset.simulationDistance);
        config.entityRenderCap = preset.entityCap;
        config.blockEntityRenderCap = preset.blockEntityCap;
        config.particleRenderCap = preset.particleCap;
        // Every preset turns the disk guard on, even if it was switched off before.
        config.diskGuardEnabled = true;
        config.save();
        // The preset wrote values behind the sliders' backs, so each one rereads its source
        // through refresh to show the new value.
        for (OptiSlider slider : this.sliders) {
            slider.refresh();
        }
        // The preset turned the disk guard back on, so its label is refreshed the same way.
        this.diskGuardButton.method_25355(diskGuardLabel());
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        // Draws the title centered at y 8 after the widgets, in color -1.
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, -1);
    }

    @Override
    public void method_25419() {
        // Saves once more on close, then hands control back to the parent screen.
        QuataNiaConfig.get().save();
        this.field_22787.method_1507(this.parent);
    }

    /**
     * Linear slider over an integer range. The value is snapped to the step
     * size; sliders that allow it show 0 as "off".
     */
    private static final class OptiSlider extends class_357 {
        private final String translationKey;
        private final int min;
        private final int max;
        private final int step;
        private final boolean zeroMeansOff;
        private final IntSupplier current;
        private final IntConsumer apply;

        /**
         * Starts with an empty label and position 0.0, then refresh moves the handle to the value
         * read through current.
         */
        OptiSlider(int x, int y, int width, String translationKey, int min, int max, int step,
                   boolean zeroMeansOff, IntSupplier current, IntConsumer apply) {
            super(x, y, width, 20, class_2561.method_43473(), 0.0);
            this.translationKey = translationKey;
            this.min = min;
            this.max = max;
            this.step = step;
            this.zeroMeansOff = zeroMeansOff;
            this.current = current;
            this.apply = apply;
            this.refresh();
        }

        void refresh() {
            // Maps the value into 0..1, e.g. entity cap 512 in 0..1024 gives 0.5; a value outside
            // min..max gives a ratio outside that interval.
            double normalized = (double) (this.current.getAsInt() - this.min) / (this.max - this.min);
            this.method_25347(normalized);
        }

        private int toValue() {
            double range = this.max - this.min;
            // Rounds the handle position to whole steps, e.g. 0.51 on the entity slider: 0.51 *
            // 1024 / 32 = 16.32, rounded to 16, giving 512.
            int steps = (int) Math.round(this.field_22753 * range / this.step);
            int value = this.min + steps * this.step;
            // The clamp keeps the snapped value within min..max.
            return Math.max(this.min, Math.min(this.max, value));
        }

        @Override
        protected void method_25346() {
            int value = toValue();
            // The label is built from the snapped value, not the raw handle position.
            if (this.zeroMeansOff && value == 0) {
                this.method_25355(class_2561.method_43471(this.translationKey + ".off"));
            } else {
                this.method_25355(class_2561.method_43469(this.translationKey, value));
            }
        }

        @Override
        protected void method_25344() {
            // Writes the snapped value through apply and saves the whole config each time,
            // including for the sliders bound to game options.
            this.apply.accept(toValue());
            QuataNiaConfig.get().save();
        }
    }
}
