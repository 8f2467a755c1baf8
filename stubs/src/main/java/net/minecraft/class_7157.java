// Stand-in for Minecraft's CommandRegistryAccess; no command here looks anything up through it.
package net.minecraft;

public class class_7157 {}
