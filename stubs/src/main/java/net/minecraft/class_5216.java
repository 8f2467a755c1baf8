// Stand-in for Minecraft's DoublePerlinNoiseSampler: a plain seeded wave in -1..1.
package net.minecraft;

public class class_5216 {
    private final long seed;

    public class_5216(long seed) { this.seed = seed; }

    public double sample(double x, double y, double z) { return Math.sin(x / 97.0 + this.seed % 1000) * Math.cos(z / 83.0 - this.seed % 777); }

    public record class_5487(int firstOctave) {}
}
