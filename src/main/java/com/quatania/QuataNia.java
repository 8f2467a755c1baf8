/*
 * Holds the mod identifier, used to namespace ids, and a render distance cap.
 */
package com.quatania;

public final class QuataNia {
    public static final String MOD_ID = "quatania";
    public static final int MAX_RENDER_DISTANCE = 250;

    private QuataNia() {}
}
