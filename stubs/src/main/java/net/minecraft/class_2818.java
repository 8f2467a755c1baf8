// Stand-in for Minecraft's WorldChunk: block states by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 extends class_2791 {
    private final Map<class_2338, class_2680> states = new HashMap<>();

    /** A chunk read from the save. */
    public class_2818(int x, int z) { super(x, z); }

    /** A chunk whose generation has finished; it has never been written. */
    public class_2818(class_3218 world, class_2839 proto, class_6829 entityLoader) {
        super(proto.x, proto.z);
        System.arraycopy(proto.heights, 0, this.heights, 0, 256);
        markNeedsSaving();
    }

    /** Adds a chunk's entities to the world once it is loaded. */
    public interface class_6829 {}

    public class_2680 method_12010(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = this.states.put(pos, state);
        int column = (pos.x() & 15) + (pos.z() & 15) * 16;
        // Heights only rise here, whereas Minecraft's heightmap also drops when the top block
        // becomes air.
        if (state != class_2680.AIR) this.heights[column] = Math.max(this.heights[column], pos.y() + 1);
        markNeedsSaving();
        return old;
    }
}
