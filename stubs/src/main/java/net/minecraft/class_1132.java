// Stand-in for Minecraft's integrated server: one world, its commands, and a tick that applies the client's options and saves.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_1132 {
    public final class_3218 world;
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_1132(class_3218 world) {
        this.world = world;
        CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);
    }

    public void tick(class_2540 clientOptions) {
        class_3898 chunkMap = this.world.method_14178().field_17254;
        chunkMap.method_17214(new class_8791(clientOptions).viewDistance());
        // The periodic save.
        for (class_2818 chunk : this.world.chunks.values()) chunkMap.method_17228(chunk);
    }
}
