/*
 * Stand-in for the QQ sign-in SDK (com.tencent.tauth), which isn't served: a sign-in service that
 * can't be had here. login() never returns a login: it reports, on the main thread, that QQ sign-in
 * is unavailable, and no result of another activity ever comes back for it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class Tencent {
    /** The code of the UiError that login() reports. */
    public static final int ERROR_UNAVAILABLE = -1;

    private Tencent() {
    }

    /**
     * The app id, context and authorities are ignored in this stub, while the real SDK needs the
     * app id to sign in with QQ.
     */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    /** Returns ERROR_UNAVAILABLE; the listener gets the same as a UiError. */
    public int login(Activity activity, DefaultUiListener listener, Map<String, Object> params) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ 登录不可用", null)));
        return ERROR_UNAVAILABLE;
    }

    /** False: no request of this SDK ever has a result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, DefaultUiListener listener) {
        return false;
    }
}
