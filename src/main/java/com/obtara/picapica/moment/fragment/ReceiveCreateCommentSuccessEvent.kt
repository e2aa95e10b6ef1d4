/*
 * Opens a fresh subscription to the shared broadcast channel and suspends there until the channel
 * closes or the coroutine is cancelled. It runs the block only for CreateCommentSuccessEvent items
 * whose tag passes the filter. The function is private, so callers must live in this file.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.common.event.broadcastChannel
import com.obtara.picapica.moment.event.CreateCommentSuccessEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

private suspend fun CoroutineScope.receiveCreateCommentSuccessEvent(
    vararg tags: String,
    block: suspend CoroutineScope.(CreateCommentSuccessEvent) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach {
        if (it.event is CreateCommentSuccessEvent) {
            // Empty tags accept every event, so tags ("a") drops an event tagged "b".
            if (tags.isEmpty() || it.tag in tags) {
                block(it.event as CreateCommentSuccessEvent)
            }
        }
    }
}
