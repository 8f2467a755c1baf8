// Stand-in for Minecraft's Mouse: the wheel moves the hotbar slot.
package net.minecraft;

public class class_312 {
    public void method_1598(long window, double horizontal, double vertical) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (window != client.method_22683().method_4490() || client.method_18506() != null || client.field_1755 != null
                || player == null || player.method_7325()) {
            return;
        }
        double amount = client.field_1690.method_42439().method_41753() ? Math.signum(vertical) : vertical;
        amount *= client.field_1690.method_41806().method_41753();
        // Fractions are dropped here, whereas Minecraft carries them into the next scroll.
        player.selectedSlot = Math.floorMod(player.selectedSlot - (int) amount, 9);
    }
}
