/*
 * Runs a counter as a coroutine on the main dispatcher. start launches a loop that calls every
 * subscriber with the current count and stops once count equals end; otherwise it waits one period
 * and steps one toward end. The block lists, count and state are shared by start, cancel and the
 * loop. cancel stops the job without calling finishers, and life ties cancel to a lifecycle event.
 */
package com.obtara.common.interval

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 定时任务: counts from start to end (down when end is below start), one step each period, on the
 * main thread. Each count, the first included, goes to the subscribe blocks; reaching end calls
 * the finish blocks.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    /**
     * SupervisorJob keeps the scope usable after a cancelled or failed run, so a later start can
     * launch again.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private var job: Job? = null

    /** The current count. */
    var count = start
        private set

    internal var state = IntervalStatus.STATE_IDLE
        private set

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** Starts counting from start again; does nothing while active. */
    fun start(): Interval {
        // While a run is active, a second start keeps the running job rather than launching
        // another alongside it.
        if (state == IntervalStatus.STATE_ACTIVE) return this
        state = IntervalStatus.STATE_ACTIVE
        count = start
        // For example, start 5 and end 3 give a step of -1 and counts 5, 4, 3 with two period
        // waits; when start equals end, subscribers run once and the finishers follow at once.
        val step = if (end >= start) 1 else -1
        job = scope.launch {
            delay(unit.toMillis(initialDelay))
            while (true) {
                subscribers.forEach { it(count) }
                if (count == end) break
                delay(unit.toMillis(period))
                count += step
            }
            state = IntervalStatus.STATE_IDLE
            finishers.forEach { it(count) }
        }
        return this
    }

    /** Stops without calling the finish blocks. */
    fun cancel() {
        job?.cancel()
        job = null
        state = IntervalStatus.STATE_IDLE
    }

    /** Cancels when owner reaches lifeEvent. */
    fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
        return this
    }
}
