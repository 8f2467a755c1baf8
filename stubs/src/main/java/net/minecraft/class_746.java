// Stand-in for Minecraft's client player: game mode, hotbar slot and chat.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    public boolean spectator;
    public int selectedSlot;
    public final List<String> chat = new ArrayList<>();

    public boolean method_7325() { return this.spectator; }

    public void sendMessage(class_2561 message) {
        this.chat.add(message.getString());
        System.out.println(message.getString());
    }
}
