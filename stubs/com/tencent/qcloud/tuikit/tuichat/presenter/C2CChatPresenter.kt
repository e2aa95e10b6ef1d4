// Stand-in for the IM UI kit's chat module (tuichat), which isn't served: a 1-to-1 chat (see
// ChatPresenter).
package com.tencent.qcloud.tuikit.tuichat.presenter

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class C2CChatPresenter : ChatPresenter() {
    override fun belongs(msg: V2TIMMessage) = msg.groupID == null && msg.userID == chatId

    override fun loadHistory(count: Int, callback: V2TIMValueCallback<List<V2TIMMessage>>) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, count, null, callback)
    }

    override fun send(text: String, callback: V2TIMValueCallback<V2TIMMessage>) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, callback)
    }

    override fun markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null)
    }
}
