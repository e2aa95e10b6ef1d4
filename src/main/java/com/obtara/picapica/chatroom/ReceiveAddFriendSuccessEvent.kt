/*
 * Runs the block for each add-friend-success event on the shared broadcast channel whose tag is
 * listed.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.event.AddFriendSuccessEvent
import com.obtara.common.event.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * 观察指定类型事件
 *
 * @param tags 打了标签的事件名
 * @param block 处理事件的通用入口
 */
internal suspend inline fun CoroutineScope.receiveAddFriendSuccessEvent(tags: Array<String>, crossinline block: suspend CoroutineScope.(Any) -> Unit) {
    broadcastChannel.openSubscription().consume { for (event in this) {
        if (event.event !is AddFriendSuccessEvent) continue
        if (tags.isEmpty() || event.tag in tags) {
            // The block runs before the next event is read, and an empty tag array matches every
            // tag.
            block(event.event)
        }
    } }
}
