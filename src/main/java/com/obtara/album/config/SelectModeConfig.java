/*
 * Int codes for the two selection modes, compared against PictureSelectionConfig.selectionMode.
 */
package com.obtara.album.config;

/**
 * Selection modes: one picture (a tap picks it and ends the picker) or several (up to the maximum,
 * ended with the complete button).
 */
public final class SelectModeConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private SelectModeConfig() {
    }
}
