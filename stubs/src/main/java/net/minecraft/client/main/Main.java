// Stand-in for the game's start: a client with a player in a world, and the integrated server, driven by input lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.class_1132;
import net.minecraft.class_2168;
import net.minecraft.class_2540;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3898;
import net.minecraft.class_5455;
import net.minecraft.class_6910;
import net.minecraft.class_746;
import net.minecraft.class_7924;

public final class Main {
    public static class_310 client;
    public static class_1132 server;

    private Main() {}

    /** Starts the client, which runs the mods' client entrypoints, then the server with the saved chunks around the player. */
    public static void start() {
        if (client != null) return;
        client = new class_310(new File("."));
        class_3218 world = new class_3218(new class_5455().add(class_7924.field_41240, class_6910.registry(true)), 1L);
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) world.read(x, z);
        }
        client.field_1687 = world;
        client.field_1724 = new class_746();
        server = new class_1132(world);
    }

    /** One game tick: the client's, then the server's with the options packet the client sent. */
    public static void tick() {
        client.tick();
        server.tick(client.field_1690.syncedOptions().write(new class_2540()).flip());
    }

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                input(line.trim());
            } catch (RuntimeException exception) {
                System.out.println(exception.getMessage());
            }
            tick();
            printFrame();
        }
    }

    private static void input(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "" -> {}
            case "press" -> press(key(words[1]));
            case "release" -> class_304.onKey(key(words[1]), false);
            case "tap" -> {
                press(key(words[1]));
                class_304.onKey(key(words[1]), false);
            }
            case "scroll" -> client.mouse.method_1598(client.method_22683().method_4490(), 0, Double.parseDouble(words[1]));
            case "click" -> {
                if (client.field_1755 != null) client.field_1755.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown input: " + line);
                server.dispatcher.execute(line.substring(1), new class_2168(server.world, client.field_1724));
            }
        }
    }

    /** A key goes to the open screen, else to the key bindings. */
    private static void press(int code) {
        if (client.field_1755 != null) client.field_1755.method_25404(code, 0, 0);
        else class_304.onKey(code, true);
    }

    /** A letter is its GLFW code, the upper-case character; anything else is a GLFW code as a number. */
    private static int key(String name) {
        return name.length() == 1 && Character.isLetter(name.charAt(0)) ? Character.toUpperCase(name.charAt(0)) : Integer.parseInt(name);
    }

    private static void printFrame() {
        class_3898 chunkMap = server.world.method_14178().field_17254;
        float fov = client.field_1773.method_3196(client.field_1773.method_19418(), 1.0F, true);
        System.out.printf("frame: fov %.2f, render distance %d, server view distance %d, hotbar slot %d, chunks saved %d%n",
                fov, client.field_1690.method_38521(), chunkMap.watchDistance, client.field_1724.selectedSlot, chunkMap.written.size());
        chunkMap.written.clear();
        if (client.field_1755 != null) {
            class_332 context = new class_332();
            client.field_1755.method_25394(context, 0, 0, 1.0F);
            context.drawn.forEach(text -> System.out.println("  " + text));
        }
    }
}
