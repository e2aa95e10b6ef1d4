/*
 * Stand-in for the IM UI kit's core (com.tencent.qcloud.tuicore), which isn't served: log in and
 * out of IM, over the IM SDK (the stand-in in com.tencent.imsdk.v2). Callbacks come on the main
 * thread.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;

public class TUILogin {
    /**
     * userSig is the signature the app's server issued for userId; the IM cloud checks it. The
     * in-process cloud serves one app, so sdkAppId and config are kept for callers only.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUILoginConfig config, TUICallback callback) {
        // The context goes unused as well. The call goes straight to the IM SDK's login, whereas
        // the kit's TUILogin first sets up the SDK with the context and sdkAppId.
        V2TIMManager.getInstance().login(userId, userSig, forward(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(forward(callback));
    }

    private static V2TIMCallback forward(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}
