// Stand-in for Minecraft's ChatVisibility.
package net.minecraft;

/**
 * Minecraft also has SYSTEM and HIDDEN.
 */
public enum class_1659 { FULL }
