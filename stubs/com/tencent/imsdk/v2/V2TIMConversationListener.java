// Part of the stand-in for the IM SDK (see V2TIMManager): changes of the logged-in user's
// conversation list, on the main thread. Added with V2TIMConversationManager.addConversationListener.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
