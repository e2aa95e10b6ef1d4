/*
 * Delivers pay events from the shared broadcast channel to the block when their tag is listed or
 * no tags are given, and suspends until the channel closes.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.event.PayEvent
import com.obtara.common.event.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * 观察指定类型事件
 *
 * @param tags 打了标签的事件名
 * @param block 处理事件的通用入口
 */
internal suspend inline fun CoroutineScope.receivePayEvent(tags: Array<String>, crossinline block: suspend CoroutineScope.(Any) -> Unit) {
    broadcastChannel.openSubscription().consume { for (event in this) {
        if (event.event !is PayEvent) continue
        if (tags.isEmpty() || event.tag in tags) {
            block(event.event)
        }
    } }
}
