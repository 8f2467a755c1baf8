// Stand-in for Minecraft's BlockState: air and one solid block.
package net.minecraft;

public class class_2680 {
    public static final class_2680 AIR = new class_2680();
    public static final class_2680 STONE = new class_2680();
}
