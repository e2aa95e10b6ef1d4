// Stand-in for the IM UI kit's core (com.tencent.qcloud.tuicore), which isn't served: the result of
// a call (see TUILogin).
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
