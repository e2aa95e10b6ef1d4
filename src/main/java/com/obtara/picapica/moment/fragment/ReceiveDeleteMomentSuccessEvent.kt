/*
 * Subscribes afresh to the broadcast channel and suspends while it handles
 * DeleteMomentSuccessEvent items, one at a time, in order. Each one whose tag passes the filter
 * goes to the block. Events of other types are skipped.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.common.event.broadcastChannel
import com.obtara.picapica.moment.event.DeleteMomentSuccessEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

private suspend fun CoroutineScope.receiveDeleteMomentSuccessEvent(
    vararg tags: String,
    block: suspend CoroutineScope.(DeleteMomentSuccessEvent) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach {
        if (it.event is DeleteMomentSuccessEvent) {
            // The block runs inside the consumeEach loop. A slow block therefore delays the next
            // event.
            if (tags.isEmpty() || it.tag in tags) {
                block(it.event as DeleteMomentSuccessEvent)
            }
        }
    }
}
