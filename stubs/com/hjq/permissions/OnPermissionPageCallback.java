/*
 * Stand-in for XXPermissions (not served by the registry): the result of a visit to the app's
 * settings page, checked when the user comes back.
 */
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    /** Every permission asked for is granted now. */
    void onGranted();

    /** Some are still denied. */
    default void onDenied() {
    }
}
