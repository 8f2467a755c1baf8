package com.quatania;

import static org.junit.jupiter.api.Assertions.*;

import com.quatania.config.QuataNiaConfig;
import com.quatania.config.QuataNiaScreen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The screen is 427 wide: sliders span x 63..363 (value 0 at 67, 1 at 359), one row every 20 from y 24. */
class ScreenTest {
    private final class_310 client = Game.client();

    @BeforeEach
    void openScreen() {
        // Closed first, since O does not open the screen over another.
        this.client.method_1507(null);
        Game.tap('O');
    }

    private static String savedConfig() throws Exception {
        return Files.readString(FabricLoader.getInstance().getConfigDir().resolve("quatania.json"));
    }

    @Test
    void tappingOOpensTheTranslatedScreenButNotOverAnother() {
        assertInstanceOf(QuataNiaScreen.class, this.client.field_1755);
        List<String> text = Game.drawn();
        // Fifteen strings are drawn, with the title last.
        assertEquals(15, text.size(), text::toString);
        assertEquals("QuataNia Settings", text.get(14));
        assertTrue(text.containsAll(List.of("Performance", "Balance", "Quality", "Ultra", "Disk guard: On", "Done")), text::toString);
        // No untranslated key may reach the screen.
        assertTrue(text.stream().noneMatch(s -> s.contains("quatania.")), text::toString);

        class_437 other = new class_437(class_2561.method_43470("other")) {};
        this.client.method_1507(other);
        Game.tap('O');
        assertSame(other, this.client.field_1755);
    }

    @Test
    void slidersSnapToTheirStepAndWriteTheValue() throws Exception {
        // 0.4 of the entity cap's 0..1024 in steps of 32 is 416.
        Game.click(67 + 0.4 * 292, 90);
        assertEquals(416, QuataNiaConfig.get().entityRenderCap);
        assertTrue(Game.drawn().contains("Entity cap: 416 blocks"));
        assertTrue(savedConfig().contains("\"entityRenderCap\": 416"));

        // x 360 is past the slider's end at 359, so the first row (y 24) takes its maximum of 250.
        Game.click(360, 30);
        assertEquals(250, this.client.field_1690.method_42503().method_41753());
        assertTrue(Game.drawn().contains("Render distance: 250 chunks"));

        // x 67 is value 0, which the particle cap shows as Off.
        Game.click(67, 130);
        assertEquals(0, QuataNiaConfig.get().particleRenderCap);
        assertTrue(Game.drawn().contains("Particle cap: Off"));
        // Zoom sensitivity has no Off: its lowest value is 1.
        Game.click(67, 150);
        assertTrue(Game.drawn().contains("Zoom sensitivity: 1%"));
    }

    @Test
    void presetsSetTheirValuesAndRefreshTheScreen() {
        // Columns: render distance, the second slider at method_42510, then the entity, block
        // entity and particle caps.
        int[][] presets = {{12, 5, 128, 64, 32}, {32, 8, 256, 128, 64}, {64, 8, 512, 256, 128}, {250, 6, 1024, 512, 256}};
        for (int i = 0; i < presets.length; i++) {
            // Turned off first so each preset must turn it back on.
            QuataNiaConfig.get().diskGuardEnabled = false;
            // Preset buttons start at x 60 and lie 78 apart; each click lands 10 inside.
            Game.click(60 + i * 78 + 10, 190);
            int[] expected = presets[i];
            QuataNiaConfig config = QuataNiaConfig.get();
            assertArrayEquals(expected, new int[] {this.client.field_1690.method_42503().method_41753(),
                    this.client.field_1690.method_42510().method_41753(), config.entityRenderCap, config.blockEntityRenderCap, config.particleRenderCap});
            assertTrue(config.diskGuardEnabled);
            assertTrue(Game.drawn().containsAll(List.of("Render distance: " + expected[0] + " chunks", "Particle cap: " + expected[4] + " blocks", "Disk guard: On")));
        }
    }

    @Test
    void diskGuardToggleFlipsSavesAndRelabels() throws Exception {
        QuataNiaConfig.get().diskGuardEnabled = true;
        Game.click(100, 215);
        assertFalse(QuataNiaConfig.get().diskGuardEnabled);
        assertTrue(savedConfig().contains("\"diskGuardEnabled\": false"));
        assertTrue(Game.drawn().contains("Disk guard: Off"));
        Game.click(100, 215);
        assertTrue(Game.drawn().contains("Disk guard: On"));
    }

    @Test
    void doneAndEscapeSaveAndReturnToTheParent() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("quatania.json");
        // Deleted so only Done can have written the file.
        Files.delete(file);
        Game.click(213, 230);
        assertNull(this.client.field_1755);
        assertTrue(Files.exists(file));

        class_437 parent = new class_437(class_2561.method_43470("parent")) {};
        this.client.method_1507(new QuataNiaScreen(parent));
        // 256 is GLFW's escape key.
        this.client.field_1755.method_25404(256, 0, 0);
        assertSame(parent, this.client.field_1755);
    }
}
