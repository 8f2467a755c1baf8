// Stand-in for Minecraft's ServerChunkManager: the chunk map and the noise config.
package net.minecraft;

public class class_3215 {
    public final class_3898 field_17254 = new class_3898();
    private final class_7138 noiseConfig;

    public class_3215(class_7138 noiseConfig) { this.noiseConfig = noiseConfig; }

    public class_7138 method_41248() { return this.noiseConfig; }
}
