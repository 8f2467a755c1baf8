// Stand-in for Minecraft's Biome; biomes are told apart by their keys.
package net.minecraft;

public class class_1959 {}
