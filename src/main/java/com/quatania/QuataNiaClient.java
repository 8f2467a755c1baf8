/*
 * Client entry point that registers two key bindings in one shared category, a per-tick check of
 * those keys, and the orprobe and offscan commands. At the end of each client tick, a press of the
 * config key opens the config screen, and the zoom state is reset on every tick that the zoom key
 * is not held.
 */
package com.quatania;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.quatania.command.OrProbeCommand;
import com.quatania.config.QuataNiaConfig;
import com.quatania.config.QuataNiaScreen;
import com.quatania.zoom.ZoomState;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class QuataNiaClient implements ClientModInitializer {

    /**
     * Set once in onInitializeClient and polled by the tick handler below, so they stay null until
     * initialization has run.
     */
    public static class_304 zoomKey;
    public static class_304 configKey;

    @Override
    public void onInitializeClient() {
        // Called before any binding or handler is registered; its return value is discarded.
        QuataNiaConfig.get();

        // Both bindings below are placed in this category, whose identifier is quatania:main.
        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655(QuataNia.MOD_ID, "main"));

        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.quatania.zoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, category
        ));

        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.quatania.config", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Requiring field_1755 to be null keeps a press from opening the config screen over a
            // screen already shown; the new screen gets a null parent.
            if (configKey.method_1436() && client.field_1755 == null) {
                client.method_1507(new QuataNiaScreen(null));
            }
            // This runs on every tick the zoom key is up, not only on release, so reset is called
            // repeatedly while zoom is idle.
            if (!zoomKey.method_1434()) {
                ZoomState.reset();
            }
        });

        // orprobe x z calls probe with radius 0, which gives the single-column report, while
        // orprobe x z radius passes the typed radius, which may be negative; offscan has no short
        // form and needs all three arguments.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("orprobe")
                    .then(class_2170.method_9244("x", IntegerArgumentType.integer())
                            .then(class_2170.method_9244("z", IntegerArgumentType.integer())
                                    .executes(ctx -> OrProbeCommand.probe(ctx, 0))
                                    .then(class_2170.method_9244("radius", IntegerArgumentType.integer())
                                            .executes(ctx -> OrProbeCommand.probe(ctx, IntegerArgumentType.getInteger(ctx, "radius")))))));
            dispatcher.register(class_2170.method_9247("offscan")
                    .then(class_2170.method_9244("x", IntegerArgumentType.integer())
                            .then(class_2170.method_9244("z", IntegerArgumentType.integer())
                                    .then(class_2170.method_9244("radius", IntegerArgumentType.integer())
                                            .executes(OrProbeCommand::offscan)))));
        });

    }
}
