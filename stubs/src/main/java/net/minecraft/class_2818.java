// Stand-in for Minecraft's WorldChunk: block states by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 extends class_2791 {
    private final Map<class_2338, class_2680> states = new HashMap<>();

    public class_2818(int x, int z) { super(x, z); }

    public class_2680 method_12010(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = this.states.put(pos, state);
        int column = (pos.x() & 15) + (pos.z() & 15) * 16;
        if (state != class_2680.AIR) this.heights[column] = Math.max(this.heights[column], pos.y() + 1);
        markNeedsSaving();
        return old;
    }
}
