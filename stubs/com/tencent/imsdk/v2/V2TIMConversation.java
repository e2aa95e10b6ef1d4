// Part of the stand-in for the IM SDK (see V2TIMManager): one entry of the logged-in user's
// conversation list, as it stood when handed out.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final int type;
    /** The other user (C2C) or the group. */
    final String peer;
    final String showName;
    final String faceUrl;
    final int unreadCount;
    final V2TIMMessage lastMessage;

    V2TIMConversation(int type, String peer, String showName, String faceUrl, int unreadCount, V2TIMMessage lastMessage) {
        this.type = type;
        this.peer = peer;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    static String id(int type, String peer) {
        return (type == V2TIM_C2C ? "c2c_" : "group_") + peer;
    }

    /** "c2c_" + user ID or "group_" + group ID. */
    public String getConversationID() {
        return id(type, peer);
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? peer : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? peer : null;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
