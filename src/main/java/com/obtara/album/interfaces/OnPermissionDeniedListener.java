/*
 * The picker hands over the fragment, the refused permissions and a request code, and then waits
 * on the callback for the outcome.
 */
package com.obtara.album.interfaces;

import androidx.fragment.app.Fragment;

/**
 * Told when the picker finds a permission it needs refused; [call] is told whether the user went on
 * to grant it.
 */
public interface OnPermissionDeniedListener {
    void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call);
}
