/*
 * Checks that DatePickerView's day wheel follows the chosen year and month, reading the year,
 * month and day wheels as the picker's first three children; turning a wheel recounts the days
 * and, when needed, lowers the day into the new range.
 */
package com.obtara.widget.picker.date

import android.app.Activity
import com.obtara.widget.picker.WheelViewDark
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatePickerViewTest {

    @Test
    fun februaryHas29DaysInALeapYearAnd28Otherwise() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picker = DatePickerView(activity)
        val (yearWheel, monthWheel, dayWheel) = (0 until 3).map { picker.getChildAt(it) as WheelViewDark }

        picker.setDate("1900-01-01", "2030-12-31", "2024-02-10")
        assertEquals(29, dayWheel.adapter.itemsCount)

        // Turning the year to 2023 keeps February and leaves it 28 days.
        yearWheel.currentItem = 2023 - 1900
        assertEquals(28, dayWheel.adapter.itemsCount)
        assertEquals("2023-02-10", picker.dateString)

        // The 31st moved into a 30-day month becomes the 30th.
        picker.setDate("1900-01-01", "2030-12-31", "2023-03-31")
        // Index 3 is April, with January at 0, as the 2023-04-30 result shows.
        monthWheel.currentItem = 3
        assertEquals(30, dayWheel.adapter.itemsCount)
        assertEquals("2023-04-30", picker.dateString)
    }
}
