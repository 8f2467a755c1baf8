// Stand-in for Brigadier's argument type.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    /** The word's value, or null when it is not of this type. */
    T parse(String word);
}
