/*
 * Stand-in for XXPermissions (not served by the registry): the result of a permission request.
 */
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * The permissions granted; allGranted when they are every one requested.
     */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /**
     * The permissions denied; doNotAskAgain when the system will not prompt for them any more.
     */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
