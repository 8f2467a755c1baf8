package com.quatania;

import static org.junit.jupiter.api.Assertions.*;

import com.quatania.api.ChunkLevelAccess;
import com.quatania.api.TouchedChunk;
import com.quatania.config.QuataNiaConfig;
import com.quatania.mixin.SodiumMixinPlugin;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.MixinService;
import net.minecraft.class_2561;
import net.minecraft.class_2791;
import net.minecraft.class_3204;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;

class LoadTest {
    @Test
    void everyMixinAppliesWithoutError() throws ReflectiveOperationException {
        Game.client();
        // Loads every target class, so each mixin is applied or fails now.
        MixinEnvironment.getCurrentEnvironment().audit();
        // Any mixin that failed to apply leaves an entry here.
        assertEquals(List.of(), MixinService.ERRORS);
        // The mixins add these interfaces to their target classes.
        assertTrue(TouchedChunk.class.isAssignableFrom(class_2791.class));
        assertTrue(ChunkLevelAccess.class.isAssignableFrom(class_3204.class_3205.class));
        // Mixin keeps the selected configs inside its transformer only.
        Object processor = field(MixinService.class, null, "transformer");
        processor = field(processor.getClass(), processor, "processor");
        List<?> configs = (List<?>) field(processor.getClass(), processor, "configs");
        // Only the sodium config carries the plugin under test.
        IMixinConfigPlugin plugin = configs.stream().map(IMixinConfig.class::cast)
                .filter(c -> c.getName().equals("quatania.sodium.mixins.json")).findFirst().orElseThrow().getPlugin();
        assertInstanceOf(SodiumMixinPlugin.class, plugin);
        // No mod with id sodium is loaded here.
        assertFalse(plugin.shouldApplyMixin("net.minecraft.class_757", "com.quatania.mixin.GameRendererMixin"));
    }

    /**
     * Reads a private field by reflection; pass null for a static field.
     */
    private static Object field(Class<?> owner, Object instance, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(instance);
    }

    @Test
    void configIsReadWithDefaultsClampsAndMalformedFiles() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("quatania.json");
        Files.createDirectories(file.getParent());
        // Without a file the config must come from defaults.
        Files.deleteIfExists(file);
        assertEquals(8, reload().zoomMax);
        // Reading the defaults does not create the file.
        assertFalse(Files.exists(file));

        // Each value lies out of range: zoomMax 40 clamps to 16, entityRenderCap -5 to 0,
        // renderCullDistance 300 to 250.
        Files.writeString(file, "{\"zoomMax\": 40, \"entityRenderCap\": -5, \"renderCullDistance\": 300}");
        QuataNiaConfig clamped = reload();
        assertEquals(16, clamped.zoomMax);
        assertEquals(0, clamped.entityRenderCap);
        assertEquals(250, clamped.renderCullDistance);

        // Malformed JSON falls back to the defaults and leaves the file as written.
        Files.writeString(file, "{ not json");
        assertEquals(8, reload().zoomMax);
        assertEquals("{ not json", Files.readString(file));

        // Saving writes the defaults out, so zoomMax 8 appears in the file.
        reload().save();
        assertTrue(Files.readString(file).contains("\"zoomMax\": 8"));
    }

    /** The config as the mod first reads it, from the file as it is now. */
    private static QuataNiaConfig reload() throws ReflectiveOperationException {
        // Clearing the cached instance forces get() to read the file again.
        Field instance = QuataNiaConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return QuataNiaConfig.get();
    }

    @Test
    void zoomAndConfigKeysAreRegistered() {
        Game.client();
        // Registration order is zoom first, then config.
        assertEquals(List.of(QuataNiaClient.zoomKey, QuataNiaClient.configKey), KeyBindingHelper.REGISTERED);
        assertEquals(GLFW.GLFW_KEY_C, QuataNiaClient.zoomKey.code);
        assertEquals(GLFW.GLFW_KEY_O, QuataNiaClient.configKey.code);
        assertEquals("quatania:main", QuataNiaClient.zoomKey.category.id().toString());
        assertEquals(QuataNiaClient.zoomKey.category, QuataNiaClient.configKey.category);
        // The category's translation key must resolve to the mod's name.
        assertEquals("QuataNia", class_2561.method_43471("key.category.quatania.main").getString());
    }
}
