// Stand-in for Minecraft's ParticleTextureSheet: NO_RENDER and one drawn sheet.
package net.minecraft;

public class class_3999 {
    public static final class_3999 field_17832 = new class_3999();
    public static final class_3999 OPAQUE = new class_3999();
}
