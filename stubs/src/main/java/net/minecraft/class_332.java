// Stand-in for Minecraft's DrawContext: text drawn on it is collected as strings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) { this.drawn.add(text.getString()); }
}
