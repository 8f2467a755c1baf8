// Stand-in for Minecraft's Registry: entries by id, and a loader asked for ids it does not hold yet.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final BiFunction<class_2378<T>, class_2960, T> loader;

    public class_2378(BiFunction<class_2378<T>, class_2960, T> loader) { this.loader = loader; }

    public void register(class_2960 id, T value) { this.entries.put(id, value); }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        T value = this.entries.get(id);
        // The loader fills in unknown ids, whereas Minecraft's registries return only what was
        // registered.
        if (value == null && (value = this.loader.apply(this, id)) != null) this.entries.put(id, value);
        return Optional.ofNullable(value).map(v -> new class_6880.class_6883<>(new class_5321<>(id), v));
    }
}
