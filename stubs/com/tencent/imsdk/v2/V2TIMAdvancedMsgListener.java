// Part of the stand-in for the IM SDK (see V2TIMManager): every new message for the logged-in user,
// broadcasts included, on the main thread. Added with V2TIMMessageManager.addAdvancedMsgListener.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
