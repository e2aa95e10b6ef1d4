/*
 * Static checks where any non-zero style value passes, even a negative one, but a size must exceed
 * 0.
 */
package com.obtara.album.utils;

/**
 * Style values left at 0 mean "not set".
 */
public final class StyleUtils {
    private StyleUtils() {
    }

    public static boolean checkStyleValidity(int value) {
        return value != 0;
    }

    public static boolean checkSizeValidity(int value) {
        return value > 0;
    }
}
