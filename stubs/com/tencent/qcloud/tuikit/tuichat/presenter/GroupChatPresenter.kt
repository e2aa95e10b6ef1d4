// Stand-in for the IM UI kit's chat module (tuichat), which isn't served: a group's chat (see
// ChatPresenter).
package com.tencent.qcloud.tuikit.tuichat.presenter

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class GroupChatPresenter : ChatPresenter() {
    override fun belongs(msg: V2TIMMessage) = msg.groupID == chatId

    override fun loadHistory(count: Int, callback: V2TIMValueCallback<List<V2TIMMessage>>) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, count, null, callback)
    }

    override fun send(text: String, callback: V2TIMValueCallback<V2TIMMessage>) {
        V2TIMManager.getInstance().sendGroupTextMessage(text, chatId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, callback)
    }

    override fun markRead() {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(chatId, null)
    }
}
