/*
 * Runs Interval on the Robolectric main looper, advancing fake time in whole seconds, so each tick
 * and the finish callback run inside advance.
 */
package com.obtara.common.interval

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IntervalTest {

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun countsDownEachPeriodThenFinishesOnce() {
        val ticks = mutableListOf<Long>()
        val finished = mutableListOf<Long>()
        // Counts down from 3 with no initial delay and a one-second period, recording every tick
        // and every finish.
        val interval = Interval(0, 1, TimeUnit.SECONDS, 3).subscribe { ticks.add(it) }.finish { finished.add(it) }

        interval.start()
        assertEquals(IntervalStatus.STATE_ACTIVE, interval.state)
        advance(1)
        // The first tick comes at start and one more after a second: 3, then 2.
        assertEquals(listOf(3L, 2L), ticks)
        assertEquals(emptyList<Long>(), finished)

        // Five more seconds are more than enough to reach 0, which arrives as the last tick and
        // once to finish, and the state goes back to idle.
        advance(5)
        assertEquals(listOf(3L, 2L, 1L, 0L), ticks)
        assertEquals(listOf(0L), finished)
        assertEquals(IntervalStatus.STATE_IDLE, interval.state)
    }

    @Test
    fun cancelStopsWithoutFinishing() {
        val finished = mutableListOf<Long>()
        val interval = Interval(0, 1, TimeUnit.SECONDS, 60).finish { finished.add(it) }.start()
        advance(2)
        interval.cancel()
        advance(100)
        assertEquals(emptyList<Long>(), finished)
        // Two ticks down from 60 leave 58; cancel freezes the count and finish never fires.
        assertEquals(58L, interval.count)
    }
}
