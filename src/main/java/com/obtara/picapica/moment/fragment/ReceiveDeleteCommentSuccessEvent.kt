/*
 * Opens its own subscription to the broadcast channel and suspends until that channel closes or
 * the coroutine is cancelled. It passes DeleteCommentSuccessEvent items to the block, filtered by
 * tag. consumeEach cancels the subscription when the loop ends or the block throws.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.common.event.broadcastChannel
import com.obtara.picapica.moment.event.DeleteCommentSuccessEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

private suspend fun CoroutineScope.receiveDeleteCommentSuccessEvent(
    vararg tags: String,
    block: suspend CoroutineScope.(DeleteCommentSuccessEvent) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach {
        if (it.event is DeleteCommentSuccessEvent) {
            // Without tags every matching event is delivered. Otherwise the event's tag must equal
            // one of them.
            if (tags.isEmpty() || it.tag in tags) {
                block(it.event as DeleteCommentSuccessEvent)
            }
        }
    }
}
