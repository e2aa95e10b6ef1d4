/*
 * Broadcasts events within the process. Each receiver opens its own unbounded channel on the
 * shared EventBroadcast, and send copies every event into every open channel. Senders launch in an
 * EventScope; receivers launch in one tied to a lifecycle and filter by type and tag. When that
 * scope ends, the channel closes and drops out of the list.
 */
package com.obtara.common.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The in-process event bus: every subscription opened on it gets each event sent after it opened,
 * until it is cancelled; a subscription that falls behind keeps its events and holds no sender back.
 */
val broadcastChannel = EventBroadcast()

class EventBroadcast {
    private val subscriptions = CopyOnWriteArrayList<Channel<Event<Any>>>()

    fun openSubscription(): ReceiveChannel<Event<Any>> = Channel<Event<Any>>(Channel.UNLIMITED).also { subscription ->
        subscriptions += subscription
        // Closing or cancelling the channel, as consumeEach does when its coroutine ends, removes
        // it, so later events are no longer queued for it.
        subscription.invokeOnClose { subscriptions -= subscription }
    }

    // CopyOnWriteArrayList lets this loop run while subscriptions are added or removed; the result
    // of trySend is ignored, so a channel that has just closed simply misses the event.
    fun send(event: Event<Any>) = subscriptions.forEach { it.trySend(event) }
}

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
    // consumeEach ends the subscription with the receiver; one left open would fill up and hold
    // every sender back.
    broadcastChannel.openSubscription().consumeEach { event ->
        val value = event.event
        // With no tags, every event of type T passes; with tags given, an event whose tag is not
        // listed is skipped, and null can itself be listed as a tag.
        if (value is T && (tags.isEmpty() || event.tag in tags)) block(value)
    }
}

/** Receives the tags sent with sendTag that are among tags, until lifecycleEvent. */
fun LifecycleOwner.receiveTag(
    vararg tags: String?,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job = EventScope(this, lifecycleEvent).launch {
    broadcastChannel.openSubscription().consumeEach { event ->
        val tag = event.tag
        // Only ChannelTag events count, so an ordinary sendEvent with a matching tag never reaches
        // this block.
        if (event.event is ChannelTag && tag != null && tag in tags) block(tag)
    }
}
