/*
 * Lays out four 100×50 children in a FlowLayout at an exact width of 320 with unbounded height:
 * three take 300px, a fourth would reach 400 > 320, so it wraps to top 50 and the layout measures
 * two rows, 100px.
 */
package com.obtara.widget

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowLayoutTest {

    @Test
    fun childrenWrapToANewLineWhenTheWidthIsUsedUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flow = FlowLayout(activity)
        // Margins are zero, so positions follow only from the 100×50 sizes.
        val items = (0 until 4).map { View(activity).also { flow.addView(it, ViewGroup.MarginLayoutParams(100, 50)) } }

        flow.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        flow.layout(0, 0, 320, flow.measuredHeight)

        // Three 100px items fit in 320px; the fourth starts the second line.
        assertEquals(listOf(0, 100, 200, 0), items.map { it.left })
        assertEquals(listOf(0, 0, 0, 50), items.map { it.top })
        assertEquals(100, flow.measuredHeight)
    }
}
