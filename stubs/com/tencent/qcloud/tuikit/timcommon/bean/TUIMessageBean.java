/*
 * Stand-in for the IM UI kit's common module (com.tencent.qcloud.tuikit.timcommon), which isn't
 * served: one chat message as the chat list shows it, over the IM SDK's message (the stand-in in
 * com.tencent.imsdk.v2). A kind of message is a subclass: it reads the SDK message in
 * onProcessMessage and gives the text that a conversation list shows in onGetDisplayString.
 */
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private transient V2TIMMessage v2TIMMessage;
    private String extra = "";

    /** Keeps the SDK message and lets the subclass read it. */
    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        // onProcessMessage runs here as well, so a caller passes the message to this method only.
        // In the kit, the chat's message parser calls setCommonAttribute and then onProcessMessage
        // itself.
        onProcessMessage(message);
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage.getMsgID();
    }

    /** The sender's user ID. */
    public String getSender() {
        return v2TIMMessage.getSender();
    }

    public String getNickName() {
        return v2TIMMessage.getNickName();
    }

    public String getFaceUrl() {
        return v2TIMMessage.getFaceUrl();
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    /** Seconds. */
    public long getMessageTime() {
        return v2TIMMessage.getTimestamp();
    }

    /** The text that stands for the message where it can't be drawn (the conversation list). */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra == null ? "" : extra;
    }

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);
}
