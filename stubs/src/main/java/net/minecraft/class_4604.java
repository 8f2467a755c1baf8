// Stand-in for Minecraft's Frustum; nothing is culled by it here.
package net.minecraft;

public class class_4604 {}
