package com.obtara.picapica.moment.fragment

import com.obtara.common.event.broadcastChannel
import com.obtara.picapica.moment.event.PublishMomentSuccessEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * Runs [block] for every broadcast [PublishMomentSuccessEvent] whose tag is in [tags], or for all of them when [tags] is empty.
 */
private suspend fun CoroutineScope.receivePublishMomentSuccessEvent(
    vararg tags: String,
    block: suspend CoroutineScope.(PublishMomentSuccessEvent) -> Unit
) {
    // Suspends for as long as the subscription stays open, so run this in its own coroutine;
    // cancelling that coroutine ends the loop.
    broadcastChannel.openSubscription().consumeEach {
        if (it.event is PublishMomentSuccessEvent) {
            if (tags.isEmpty() || it.tag in tags) {
                block(it.event as PublishMomentSuccessEvent)
            }
        }
    }
}
