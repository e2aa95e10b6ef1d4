/*
 * Passes ChatEvent objects from the shared broadcast channel to a single registered listener.
 * register stores the owner as that listener if it implements OnEventListener, then subscribes
 * until the owner's ON_DESTROY. unregister clears the listener, which silences every subscription.
 */
package com.obtara.base.event.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.obtara.common.event.EventScope
import com.obtara.common.event.broadcastChannel

import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

object ChatEventProcess {
    /**
     * Holds at most one listener, and a later register replaces it.
     */
    private var eventListener: OnEventListener? = null

    @JvmStatic
    fun unregister() {
        eventListener = null
    }

    @JvmStatic
    fun register(owner: LifecycleOwner) {
        if (owner is OnEventListener) {
            eventListener = owner
        }
        EventScope(owner, Lifecycle.Event.ON_DESTROY).launch {
            val tags = arrayOf<String>()
            broadcastChannel.openSubscription().consumeEach { received ->
                val event = received.event
                if (event is ChatEvent) {
                    // an empty tag list accepts events with any tag
                    if (tags.isEmpty() || received.tag in tags) {
                        // Only the most recently registered owner receives events. Older
                        // subscriptions keep consuming but deliver nothing, and so does an owner
                        // that does not implement OnEventListener.
                        if (eventListener === owner) eventListener?.receive(event)
                    }
                }
            }
        }
    }

    interface OnEventListener {
        fun receive(event: ChatEvent)
    }
}
