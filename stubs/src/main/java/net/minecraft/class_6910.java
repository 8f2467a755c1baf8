// Stand-in for Minecraft's DensityFunction, with plain formulas for the vanilla overworld functions the mod reads.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

public interface class_6910 {
    /** Markers that only tell the game how to cache; the value is the argument's. */
    Set<String> MARKERS = Set.of("minecraft:interpolated", "minecraft:flat_cache", "minecraft:cache_2d", "minecraft:cache_once", "minecraft:cache_all_in_cell");

    double method_40464(class_6912 pos);

    default class_6910 method_40469(class_6915 visitor) { return visitor.apply(this); }

    interface class_6912 {
        int blockX();
        int blockY();
        int blockZ();
    }

    record class_6914(int blockX, int blockY, int blockZ) implements class_6912 {}

    interface class_6915 {
        class_6910 apply(class_6910 function);

        default class_7270 method_42358(class_7270 noise) { return noise; }
    }

    /** A noise and its sampler, which stays null until a visitor binds it. */
    record class_7270(class_6880<class_5216.class_5487> comp_662, class_5216 comp_663) {}

    /** Reads a noise, or 0 while it is unbound. */
    record Noise(class_7270 noise) implements class_6910 {
        @Override
        public double method_40464(class_6912 pos) {
            // Samples at the raw block position, while the game's noise function first scales x
            // and z and y.
            return this.noise.comp_663() == null ? 0 : this.noise.comp_663().sample(pos.blockX(), pos.blockY(), pos.blockZ());
        }

        @Override
        public class_6910 method_40469(class_6915 visitor) { return visitor.apply(new Noise(visitor.method_42358(this.noise))); }
    }

    private static double continents(class_6912 pos) { return Math.sin(pos.blockX() / 900.0) * Math.cos(pos.blockZ() / 700.0); }
    private static double erosion(class_6912 pos) { return 0.6 * Math.cos((pos.blockX() + pos.blockZ()) / 500.0); }
    private static double offset(class_6912 pos) { return -0.1 + 0.5 * continents(pos) - 0.2 * erosion(pos); }
    private static double factor(class_6912 pos) { return 4 - 2 * erosion(pos); }

    /** The vanilla functions, and with readDataFiles the data/NAMESPACE/worldgen/density_function/PATH.json files on the class path. */
    static class_2378<class_6910> registry(boolean readDataFiles) {
        class_2378<class_6910> registry = new class_2378<>((self, id) -> readDataFiles ? read(self, id) : null);
        class_6880<class_5216.class_5487> ridge = new class_6880.class_6883<>(new class_5321<>(class_2960.method_60655("minecraft", "ridge")), new class_5216.class_5487(-7));
        registry.register(class_2960.method_12829("overworld/offset"), class_6910::offset);
        registry.register(class_2960.method_12829("overworld/factor"), class_6910::factor);
        registry.register(class_2960.method_12829("overworld/erosion"), class_6910::erosion);
        registry.register(class_2960.method_12829("overworld/continents"), class_6910::continents);
        registry.register(class_2960.method_12829("overworld/ridges"), new Noise(new class_7270(ridge, null)));
        registry.register(class_2960.method_12829("overworld/jaggedness"), pos -> 0.6 * Math.max(0, Math.sin(pos.blockZ() / 200.0)));
        registry.register(class_2960.method_12829("overworld/sloped_cheese"), pos -> factor(pos) * (offset(pos) + 0.5 - (pos.blockY() - 64) / 128.0));
        return registry;
    }

    private static class_6910 read(class_2378<class_6910> registry, class_2960 id) {
        String file = "data/" + id.namespace() + "/worldgen/density_function/" + id.path() + ".json";
        try (InputStream in = ClassLoader.getSystemResourceAsStream(file)) {
            return in == null ? null : parse(registry, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    /** Only the forms the mod's files use: a number, a reference to another function, or a marker around an argument. */
    private static class_6910 parse(class_2378<class_6910> registry, JsonElement json) {
        if (json.isJsonObject()) {
            String type = json.getAsJsonObject().get("type").getAsString();
            if (!MARKERS.contains(type)) throw new IllegalArgumentException("Unsupported density function type " + type);
            return parse(registry, json.getAsJsonObject().get("argument"));
        }
        if (json.getAsJsonPrimitive().isNumber()) {
            double value = json.getAsDouble();
            return pos -> value;
        }
        return registry.method_10223(class_2960.method_12829(json.getAsString())).orElseThrow().comp_349();
    }
}
