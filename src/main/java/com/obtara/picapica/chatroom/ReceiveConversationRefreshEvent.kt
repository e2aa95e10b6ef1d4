/*
 * Feeds conversation-refresh events from the shared broadcast channel to the block, filtered by
 * tag, until the channel closes or the caller is cancelled.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.event.message.ConversationRefreshEvent
import com.obtara.common.event.broadcastChannel
import kotlinx.coroutines.CoroutineScope

/**
 * 观察指定类型事件
 *
 * @param tags 打了标签的事件名
 * @param block 处理事件的通用入口
 */
internal suspend inline fun CoroutineScope.receiveConversationRefreshEvent(tags: Array<String>, crossinline block: suspend CoroutineScope.(Any) -> Unit) {
    val subscription = broadcastChannel.openSubscription()
    try {
        for (event in subscription) {
            if (event.event !is ConversationRefreshEvent) continue
            if (tags.isEmpty() || event.tag in tags) {
                block(event.event)
            }
        }
    } finally {
        // This runs on exception or cancellation too, so the subscription is released on every
        // exit path.
        subscription.cancel()
    }
}
