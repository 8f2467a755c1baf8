package com.quatania;

import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;

/** The game as the start builds it, with the mod loaded, and the player's input. */
final class Game {
    private Game() {}

    static class_310 client() {
        Main.start();
        return Main.client;
    }

    static class_3218 world() {
        client();
        return Main.server.world;
    }

    /**
     * The tick lets the client act on the press and release.
     */
    static void tap(int key) {
        class_304.onKey(key, true);
        class_304.onKey(key, false);
        Main.tick();
    }

    static void click(double x, double y) { client().field_1755.method_25402(x, y, 0); }

    static List<String> drawn() {
        class_332 context = new class_332();
        client().field_1755.method_25394(context, 0, 0, 1.0F);
        return context.drawn;
    }

    /** The FOV after enough frames for the zoom to settle. */
    static float settledFov() {
        float fov = 0;
        // Each call moves the zoom a step toward its target; 60 frames are enough for it to
        // settle.
        for (int i = 0; i < 60; i++) fov = client().field_1773.method_3196(client().field_1773.method_19418(), 1.0F, true);
        return fov;
    }

    /** Runs a command in the world and gives its result and the feedback the player got. */
    static List<String> command(String line, class_3218 world) {
        // Cleared so the list holds only this command's feedback.
        client().field_1724.chat.clear();
        int result = Main.server.dispatcher.execute(line, new class_2168(world, client().field_1724));
        // The result goes last, as "result N".
        client().field_1724.chat.add("result " + result);
        // A copy, so later commands do not change the returned list.
        return List.copyOf(client().field_1724.chat);
    }
}
