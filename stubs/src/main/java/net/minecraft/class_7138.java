// Stand-in for Minecraft's NoiseConfig: a world's noise samplers, made from its seed.
package net.minecraft;

public class class_7138 {
    private final long seed;

    public class_7138(long seed) { this.seed = seed; }

    public class_5216 method_41558(class_5321<class_5216.class_5487> key) { return new class_5216(this.seed ^ key.method_29177().hashCode()); }
}
