// Stand-in for Minecraft's Chunk: its position, column heights and unsaved flag.
package net.minecraft;

public class class_2791 {
    public final int x;
    public final int z;
    protected final int[] heights = new int[256];
    private boolean needsSaving;

    public class_2791(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /**
     * The type is ignored here, whereas Minecraft keeps a separate heightmap for each type.
     */
    public int method_12005(class_2902.class_2903 type, int x, int z) { return this.heights[(x & 15) + (z & 15) * 16]; }

    public void markNeedsSaving() { this.needsSaving = true; }

    public boolean needsSaving() { return this.needsSaving; }

    /** Clears the unsaved flag and tells whether it was set. */
    public boolean method_65064() {
        boolean was = this.needsSaving;
        this.needsSaving = false;
        return was;
    }
}
