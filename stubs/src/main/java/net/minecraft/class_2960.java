// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    /** Parses "namespace:path" (namespace minecraft when absent), or gives null when a character is not allowed. */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        class_2960 parsed = colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
        // Unlike Minecraft, an empty namespace or path gives null here.
        return parsed.namespace.matches("[a-z0-9_.-]+") && parsed.path.matches("[a-z0-9_./-]+") ? parsed : null;
    }

    @Override public String toString() { return this.namespace + ":" + this.path; }
}
