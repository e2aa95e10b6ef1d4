/*
 * Stand-in for the IM UI kit's conversation module (com.tencent.qcloud.tuikit.tuiconversation),
 * which isn't served: the module's service, set up when the app starts (the manifest's provider,
 * as TUIChatService is). It tells the app each change of the total unread count, as the local
 * broadcast that the app listens for (the room's message badge).
 */
package com.tencent.qcloud.tuikit.tuiconversation

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.ServiceInitializer

class TUIConversationService : ServiceInitializer() {

    override fun init(context: Context) {
        super.init(context)
        V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    Intent(CONVERSATION_UNREAD_COUNT_ACTION).putExtra(UNREAD_COUNT_EXTRA, totalUnreadCount)
                )
            }
        })
    }

    companion object {
        const val CONVERSATION_UNREAD_COUNT_ACTION = "conversation_unread_count_action"
        const val UNREAD_COUNT_EXTRA = "unread_count_extra"
    }
}
