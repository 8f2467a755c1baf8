// Stand-in for Minecraft's DynamicRegistryManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public <E> class_5455 add(class_5321<class_2378<E>> key, class_2378<E> registry) {
        this.registries.put(key, registry);
        return this;
    }

    /**
     * A key that is not registered gives null in this stub, where the game throws.
     */
    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { return (class_2378<E>) this.registries.get(key); }
}
