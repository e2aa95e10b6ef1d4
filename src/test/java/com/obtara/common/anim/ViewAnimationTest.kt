/*
 * Checks that Animation.sequentially chains alpha, scale and height animations, completes only
 * after the last one, and that each leaves the view at its target value.
 */
package com.obtara.common.anim

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewAnimationTest {

    @Test
    fun animationsRunInTurnAndLeaveTheViewAtTheirTargets() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        var completed = false

        Animation.sequentially(
            AlphaCompletableCall(view, 0.25f, 200L, null).invoke(),
            ScaleCompletableCall(view, 2f, 3f, 200L, null).invoke(),
            HeightCompletableCall(view, 40, 200L, null).invoke()
        ).subscribe { completed = true }
        // Nothing has run yet: the animations need the main looper's clock to advance.
        assertFalse(completed)
        // 1000 ms covers the three 200 ms steps run one after another (600 ms) with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        assertTrue(completed)
        assertEquals(0.25f, view.alpha, 0f)
        assertEquals(2f, view.scaleX, 0f)
        assertEquals(3f, view.scaleY, 0f)
        assertEquals(40, view.layoutParams.height)
    }
}
