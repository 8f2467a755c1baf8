// Stand-in for Minecraft's window: only its handle.
package net.minecraft;

public class class_1041 {
    /**
     * This is a fixed handle of 1, not a GLFW window pointer.
     */
    public long method_4490() { return 1L; }
}
