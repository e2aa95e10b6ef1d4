/*
 * Provides a coroutine scope on the main thread that can be tied to a lifecycle and cancels itself
 * when a chosen lifecycle event arrives.
 */
package com.obtara.common.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * 基于Lifecycle的CoroutineScope
 */
open class EventScope() : CoroutineScope {

    /**
     * SupervisorJob keeps one child's failure from cancelling its siblings, and immediate skips
     * re-dispatch when the caller is already on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    constructor(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // With the default ON_DESTROY, events such as ON_STOP are ignored and ON_DESTROY
                // cancels every coroutine in the scope, which stays cancelled afterwards.
                if (lifeEvent == event) {
                    cancel()
                }
            }
        })
    }
}
