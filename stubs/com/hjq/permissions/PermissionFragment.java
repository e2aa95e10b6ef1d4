/*
 * Stand-in for XXPermissions (not served by the registry): a headless fragment that makes the
 * real runtime request through the Activity (requestPermissions / onRequestPermissionsResult), or
 * opens the app's settings page and checks the permissions again when the user comes back.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5A4;

    private ArrayList<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean started;

    /**
     * Asks the system for the permissions not yet granted; granted ones go to callback.onGranted,
     * denied ones to interceptor.deniedPermissionRequest.
     */
    public static void launch(@NonNull Activity activity, @NonNull ArrayList<String> permissions,
                              @NonNull IPermissionInterceptor interceptor, @Nullable OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        fragment.attach(activity);
    }

    static void launchSettings(@NonNull Activity activity, @NonNull List<String> permissions,
                               @Nullable OnPermissionPageCallback pageCallback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.pageCallback = pageCallback;
        fragment.attach(activity);
    }

    private void attach(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(this, toString()).commitAllowingStateLoss();
    }

    private void detach() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        if (pageCallback != null || interceptor == null) {
            startActivityForResult(XXPermissions.settingsIntent(getActivity()), REQUEST_CODE);
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!XXPermissions.isGranted(getActivity(), permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(permissions, new ArrayList<>());
        } else {
            // Every missing permission goes into this one runtime request, special ones such as
            // SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE included; XXPermissions instead sends
            // each special permission to its own system settings page, which this stub does not.
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (XXPermissions.isGranted(getActivity(), permission) ? granted : denied).add(permission);
        }
        deliver(granted, denied);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = getActivity();
        detach();
        if (pageCallback == null) {
            return;
        }
        if (XXPermissions.isGranted(activity, permissions)) {
            pageCallback.onGranted();
        } else {
            pageCallback.onDenied();
        }
    }

    private void deliver(List<String> granted, List<String> denied) {
        Activity activity = getActivity();
        detach();
        if (!granted.isEmpty() && callback != null) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // Never to be asked again: the system shows no rationale for any of them any more.
            boolean doNotAskAgain = true;
            for (String permission : denied) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = false;
                    break;
                }
            }
            interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
        }
    }
}
