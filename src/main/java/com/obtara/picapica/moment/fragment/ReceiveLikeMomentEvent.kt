/*
 * Suspends on a new broadcast-channel subscription until that channel closes or the coroutine is
 * cancelled. It runs the block for LikeMomentEvent items whose tag matches the filter. Because the
 * loop never returns early, callers should launch it in its own coroutine.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.common.event.broadcastChannel
import com.obtara.picapica.moment.event.LikeMomentEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

private suspend fun CoroutineScope.receiveLikeMomentEvent(
    vararg tags: String,
    block: suspend CoroutineScope.(LikeMomentEvent) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach {
        if (it.event is LikeMomentEvent) {
            // An empty tags array accepts all tags.
            if (tags.isEmpty() || it.tag in tags) {
                block(it.event as LikeMomentEvent)
            }
        }
    }
}
