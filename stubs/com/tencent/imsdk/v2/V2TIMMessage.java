// Part of the stand-in for the IM SDK (see V2TIMManager): one message as the cloud keeps it (the
// same object for sender, receiver and listeners, so a modification is seen by all).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    final String msgID;
    final long timestamp;
    final String sender;
    final String nickName;
    final String faceUrl;
    /** The receiving user of a C2C message; null in a group. */
    final String receiver;
    /** The group of a group message; null in a C2C one. */
    final String groupID;
    final V2TIMTextElem textElem;
    final V2TIMCustomElem customElem;
    final boolean broadcast;
    volatile String cloudCustomData = "";

    V2TIMMessage(String msgID, String sender, String nickName, String faceUrl, String receiver, String groupID,
                 V2TIMTextElem textElem, V2TIMCustomElem customElem, boolean broadcast) {
        this.msgID = msgID;
        // Unlike the SDK, whose message time comes from the server, the time here is this device's
        // clock, in seconds, taken when the cloud builds the message.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.sender = sender;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.receiver = receiver;
        this.groupID = groupID;
        this.textElem = textElem;
        this.customElem = customElem;
        this.broadcast = broadcast;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** In a C2C message, the other user as the logged-in user sees it; null in a group. */
    public String getUserID() {
        if (groupID != null || broadcast) return null;
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public int getElemType() {
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    /** Kept on this object; the cloud takes it with V2TIMMessageManager.modifyMessage. */
    public void setCloudCustomData(String data) {
        cloudCustomData = data == null ? "" : data;
    }

    public boolean isBroadcastMessage() {
        return broadcast;
    }
}
