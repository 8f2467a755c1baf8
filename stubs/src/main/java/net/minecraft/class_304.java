// Stand-in for Minecraft's KeyBinding: a key code that counts taps and follows holds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    public final int code;
    public final class_11900 category;
    private boolean pressed;
    private int timesPressed;

    /**
     * The type is ignored, so a mouse code and a key code of equal value match alike.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    /** A key going down or up, as the keyboard reports it. */
    public static void onKey(int code, boolean down) {
        for (class_304 binding : ALL) {
            if (binding.code != code) continue;
            if (down && !binding.pressed) binding.timesPressed++;
            binding.pressed = down;
        }
    }

    public boolean method_1436() {
        if (this.timesPressed == 0) return false;
        this.timesPressed--;
        return true;
    }

    public boolean method_1434() { return this.pressed; }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
