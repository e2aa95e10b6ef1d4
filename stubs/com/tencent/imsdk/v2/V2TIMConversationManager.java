// Part of the stand-in for the IM SDK (see V2TIMManager): the logged-in user's conversation list
// and unread counts.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    /** nextSeq 0 starts at the latest conversation; the result's nextSeq goes on from there. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        V2TIMManager.succeed(callback, LocalIMCloud.conversations(V2TIMManager.getInstance().getLoginUser(), nextSeq, count));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        V2TIMManager.succeed(callback, LocalIMCloud.totalUnread(V2TIMManager.getInstance().getLoginUser()));
    }
}
