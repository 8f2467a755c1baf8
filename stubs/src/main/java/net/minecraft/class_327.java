// Stand-in for Minecraft's TextRenderer; text is only collected, never measured.
package net.minecraft;

public class class_327 {}
