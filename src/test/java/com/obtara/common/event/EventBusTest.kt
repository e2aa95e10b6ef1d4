/*
 * Checks the event bus extensions against receivers bound to a lifecycle. The Robolectric main
 * looper is drained after registering and after each round of sends, so the assertions see every
 * queued delivery. Receivers live on an Owner whose lifecycle starts RESUMED, and moving it to
 * DESTROYED must stop delivery.
 */
package com.obtara.common.event

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    /**
     * Lifecycle owner that is already resumed when built, so its receivers are active at once;
     * tests change its state through registry.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eventsReachLiveReceiversOfTheirTypeAndTagOnly() {
        val owner = Owner()
        val strings = mutableListOf<String>()
        val tagged = mutableListOf<String>()
        owner.receiveEvent<String> { strings.add(it) }
        owner.receiveEvent<String>("login") { tagged.add(it) }
        idle()

        "a".sendEvent()
        sendEvent(1)
        sendEvent("b", "login")
        idle()
        // The untagged String receiver gets both "a" and the tagged "b" but not the Int, so the
        // type decides delivery; the "login" receiver gets only "b".
        assertEquals(listOf("a", "b"), strings)
        assertEquals(listOf("b"), tagged)

        // Once destroyed, the owner's receivers are ended and "c" is not added.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        sendEvent("c")
        idle()
        assertEquals(listOf("a", "b"), strings)
    }

    @Test
    fun tagsReachTheirReceiversOnly() {
        val owner = Owner()
        val tags = mutableListOf<String>()
        owner.receiveTag("back_event") { tags.add(it) }
        idle()

        // Only sendTag with the exact tag reaches receiveTag; a String event whose value equals
        // the tag does not.
        sendTag("other")
        sendEvent("back_event")
        sendTag("back_event")
        idle()
        assertEquals(listOf("back_event"), tags)
    }
}
