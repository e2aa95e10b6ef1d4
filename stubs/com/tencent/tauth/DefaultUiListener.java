// Stand-in for the QQ sign-in SDK (see com.tencent.tauth.Tencent): the sign-in's outcome.
package com.tencent.tauth;

public class DefaultUiListener {
    public void onComplete(Object response) {
    }

    public void onError(UiError error) {
    }

    public void onCancel() {
    }
}
