package com.quatania;

import com.quatania.config.QuataNiaConfig;
import com.quatania.config.QuataNiaScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public class QuataNiaClient implements ClientModInitializer {

    /**
     * Assigned during client initialisation; null before then.
     */
    public static class_304 zoomKey;
    public static class_304 configKey;

    @Override
    public void onInitializeClient() {
        // Loads the config once at startup, before any key or tick handler can read it.
        QuataNiaConfig.get();

        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655(QuataNia.MOD_ID, "main"));

        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.quatania.zoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, category
        ));

        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.quatania.config", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The config screen opens only when no other screen is shown, so the key does nothing
            // over an open menu.
            if (configKey.method_1436() && client.field_1755 == null) {
                client.method_1507(new QuataNiaScreen((class_437) null));
            }
        });

    }
}
