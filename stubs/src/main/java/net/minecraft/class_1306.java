// Stand-in for Minecraft's Arm.
package net.minecraft;

/**
 * Minecraft also has LEFT.
 */
public enum class_1306 { RIGHT }
