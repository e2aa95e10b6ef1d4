@file:Suppress("DEPRECATION_ERROR")

package com.obtara.common.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The in-process event bus: every subscription opened on it gets each event sent after it opened.
 */
@Suppress("DEPRECATION_ERROR")
val broadcastChannel: BroadcastChannel<Event<Any>> = BroadcastChannel(Channel.BUFFERED)

/** Sends event, with an optional tag, to the receivers that are live now. */
fun sendEvent(event: Any, tag: String? = null) = EventScope().launch {
    broadcastChannel.send(Event(event, tag))
}

@JvmName("sendThisEvent")
fun Any.sendEvent() = sendEvent(this)

/** Sends a tag on its own. */
fun sendTag(tag: String?) = sendEvent(ChannelTag(), tag)

/**
 * Receives events of type T (with one of tags, if any are given) until lifecycleOwner reaches
 * lifecycleEvent.
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String? = emptyArray(),
    lifecycleOwner: LifecycleOwner = this,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = EventScope(lifecycleOwner, lifecycleEvent).launch {
    for (event in broadcastChannel.openSubscription()) {
        val value = event.event
        if (value is T && (tags.isEmpty() || event.tag in tags)) block(value)
    }
}

/** Receives the tags sent with sendTag that are among tags, until lifecycleEvent. */
fun LifecycleOwner.receiveTag(
    vararg tags: String?,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job = EventScope(this, lifecycleEvent).launch {
    for (event in broadcastChannel.openSubscription()) {
        val tag = event.tag
        if (event.event is ChannelTag && tag != null && tag in tags) block(tag)
    }
}
