/*
 * Suspends while reading the shared broadcast channel and runs block for each SelectUserEvent
 * whose tag matches. An empty tags list accepts every tag.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.event.message.SelectUserEvent
import com.obtara.common.event.broadcastChannel
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.receiveSelectUserEvent(vararg tags: String, block: suspend (CoroutineScope, SelectUserEvent) -> Unit) {
    // 接收事件
    val subscription = broadcastChannel.openSubscription()
    try {
        for (event in subscription) {
            if (event.event is SelectUserEvent && (tags.isEmpty() || tags.contains(event.tag))) {
                block(this, event.event as SelectUserEvent)
            }
        }
    } finally {
        // Runs whether the loop ends or the coroutine is cancelled, so the subscription is always
        // closed.
        subscription.cancel()
    }
}
