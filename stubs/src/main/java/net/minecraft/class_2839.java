// Stand-in for Minecraft's ProtoChunk: a chunk while it is generated.
package net.minecraft;

public class class_2839 extends class_2791 {
    public class_2839(int x, int z) { super(x, z); }
}
