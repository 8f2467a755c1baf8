// Stand-in for Minecraft's server world: height bounds, registries, and chunks generated with a plain surface and biome.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_5455 registries;
    private final class_3215 chunkManager;

    public class_3218(class_5455 registries, long seed) {
        this.registries = registries;
        this.chunkManager = new class_3215(new class_7138(seed));
    }

    public int method_31607() { return -64; }
    public int method_31600() { return 319; }
    public int method_31605() { return 384; }
    public class_5455 method_30349() { return this.registries; }
    public class_3215 method_14178() { return this.chunkManager; }

    private static int surface(int x, int z) { return 64 + (int) (20 * Math.sin(x / 64.0) + 12 * Math.cos(z / 48.0)); }

    /** The chunk, generated and loaded when load is true, else null when it is not loaded. */
    public class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean load) {
        // The status argument is ignored here, unlike the game, which generates a chunk only as
        // far as the status asked for.
        class_2818 chunk = this.chunks.get(chunkKey(chunkX, chunkZ));
        if (chunk == null && load) chunk = put(new class_2818(this, fill(new class_2839(chunkX, chunkZ)), null));
        return chunk;
    }

    /** Loads a chunk as read from the save, which holds the chunks around the start. */
    public class_2818 read(int chunkX, int chunkZ) { return put(fill(new class_2818(chunkX, chunkZ))); }

    private static <T extends class_2791> T fill(T chunk) {
        for (int i = 0; i < 256; i++) chunk.heights[i] = surface(chunk.x * 16 + (i & 15), chunk.z * 16 + (i >> 4));
        return chunk;
    }

    private class_2818 put(class_2818 chunk) {
        this.chunks.put(chunkKey(chunk.x, chunk.z), chunk);
        return chunk;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        int height = surface(pos.x(), pos.z());
        String biome = height < 56 ? "ocean" : height > 84 ? "windswept_hills" : ((pos.x() >> 6) + (pos.z() >> 6) & 1) == 0 ? "plains" : "forest";
        return new class_6880.class_6883<>(new class_5321<>(class_2960.method_60655("minecraft", biome)), new class_1959());
    }
}
