/*
 * Static permission arrays: the camera one is fixed, and the read one is chosen at each call from
 * the running Android version.
 */
package com.obtara.album.permissions;

import android.Manifest;
import android.os.Build;

/** The permissions the picker and the camera need. */
public final class PermissionConfig {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    /** Reading the device's pictures: the media permission from Android 13, storage before it. */
    public static String[] getReadPermissionArray() {
        // TIRAMISU is API 33. From there, READ_EXTERNAL_STORAGE no longer grants access to images,
        // so the media permission is asked for instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Only static members, so instances are refused.
     */
    private PermissionConfig() {
    }
}
