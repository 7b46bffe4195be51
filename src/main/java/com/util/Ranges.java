/*
 * Clamps a value into [min, max]; when min exceeds max, min wins.
 */
package com.util;

public final class Ranges {

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
