/*
 * Stand-in for the IM UI kit's chat module (tuichat), which isn't served: what a chat page shows
 * and does, over the IM SDK — the chat's messages (its history, then each new one that
 * TUIChatService passes on), sending a text, and the read mark (the chat's unread count goes to 0
 * while it is open).
 */
package com.tencent.qcloud.tuikit.tuichat.presenter

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

abstract class ChatPresenter {
    var chatInfo: ChatInfo? = null

    /** Oldest first. */
    val messages = mutableListOf<TUIMessageBean>()

    /** Told after the list changed, and with the error of a send that failed. */
    var onMessagesChanged: (() -> Unit)? = null
    var onSendFailed: ((code: Int, desc: String) -> Unit)? = null

    private val listener = TUIChatService.MessageListener { msg ->
        if (belongs(msg)) {
            messages += TUIChatService.parse(msg)
            markRead()
            onMessagesChanged?.invoke()
        }
    }

    fun initListener() {
        TUIChatService.addMessageListener(listener)
    }

    fun destroy() {
        TUIChatService.removeMessageListener(listener)
    }

    /** Loads up to [count] latest messages, then marks the chat read. */
    fun loadMessages(count: Int = 50) {
        loadHistory(count, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) {
                messages.clear()
                list.asReversed().filterNot { TUIChatService.isHandled(it) }.forEach {
                    messages += TUIChatService.parse(it)
                }
                markRead()
                onMessagesChanged?.invoke()
            }

            override fun onError(code: Int, desc: String) = Unit
        })
    }

    fun sendText(text: String) {
        send(text, object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(msg: V2TIMMessage) {
                messages += TUIChatService.parse(msg)
                onMessagesChanged?.invoke()
            }

            override fun onError(code: Int, desc: String) {
                onSendFailed?.invoke(code, desc)
            }
        })
    }

    protected val chatId: String get() = chatInfo?.id ?: ""

    protected abstract fun belongs(msg: V2TIMMessage): Boolean
    protected abstract fun loadHistory(count: Int, callback: V2TIMValueCallback<List<V2TIMMessage>>)
    protected abstract fun send(text: String, callback: V2TIMValueCallback<V2TIMMessage>)
    protected abstract fun markRead()
}
