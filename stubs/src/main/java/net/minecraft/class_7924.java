// Stand-in for Minecraft's RegistryKeys: only the density function registry.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_6910>> field_41240 = new class_5321<>(class_2960.method_60655("minecraft", "worldgen/density_function"));

    private class_7924() {}
}
