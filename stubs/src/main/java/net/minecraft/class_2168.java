// Stand-in for Minecraft's ServerCommandSource: the world, and feedback that goes to the player.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_746 player;

    public class_2168(class_3218 world, class_746 player) {
        this.world = world;
        this.player = player;
    }

    public class_3218 method_9225() { return this.world; }

    /**
     * broadcastToOps is ignored here, whereas Minecraft also tells operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { this.player.sendMessage(feedback.get()); }
}
