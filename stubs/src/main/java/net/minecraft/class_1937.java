// Stand-in for Minecraft's World: its loaded chunks.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

public class class_1937 {
    public final Long2ObjectMap<class_2818> chunks = new Long2ObjectOpenHashMap<>();

    protected static long chunkKey(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }

    public boolean method_22340(class_2338 pos) { return this.chunks.containsKey(chunkKey(pos.x() >> 4, pos.z() >> 4)); }

    public class_2818 method_8500(class_2338 pos) { return this.chunks.get(chunkKey(pos.x() >> 4, pos.z() >> 4)); }

    /** A block entity changed at this position, so its chunk must be saved. */
    public void method_8524(class_2338 pos) {
        if (method_22340(pos)) method_8500(pos).markNeedsSaving();
    }
}
