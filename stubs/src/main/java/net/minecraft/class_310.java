// Stand-in for Minecraft's client: options, the open screen, the player and world, and the tick.
package net.minecraft;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690;
    public final class_757 field_1773 = new class_757();
    public final class_312 mouse = new class_312();
    private final class_1041 window = new class_1041();
    public class_437 field_1755;
    public class_746 field_1724;
    public class_1937 field_1687;
    public Object overlay;

    public class_310(File runDirectory) {
        instance = this;
        this.field_1690 = new class_315(this, new File(runDirectory, "options.txt"));
        // Fabric runs the client entrypoints from the game's constructor.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return this.window; }

    public Object method_18506() { return this.overlay; }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        // The size is fixed at 427 by 240, whereas Minecraft passes the window's scaled size.
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }
}
