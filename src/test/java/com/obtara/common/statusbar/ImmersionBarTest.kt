/*
 * Applies ImmersionBar options to a Robolectric activity and checks the window's bar colours, the
 * decor view's system UI flags and the content root's fitsSystemWindows. A second with call reuses
 * the bar kept for the activity, so options not set again stay in force. After the activity
 * finishes, with returns null.
 */
package com.obtara.common.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImmersionBarTest {

    @Test
    fun initAppliesTheOptionsToTheWindow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)

        // The colours are resource ids and come out as WHITE and BLACK on the window;
        // fullScreen(true) shows as both the layout fullscreen flag and the hide navigation flag.
        ImmersionBar.with(activity, false)?.apply {
            statusBarColor(android.R.color.white)
            navigationBarColor(android.R.color.black)
            statusBarDarkFont(true)
            fullScreen(true)
            fitsSystemWindows(true)
            init()
        }

        assertEquals(Color.WHITE, activity.window.statusBarColor)
        assertEquals(Color.BLACK, activity.window.navigationBarColor)
        val flags = activity.window.decorView.systemUiVisibility
        assertTrue(flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION != 0)
        // fitsSystemWindows is set on the content root installed by setContentView, not on the
        // decor view.
        assertTrue(root.fitsSystemWindows)

        // The reused bar keeps its options: only the status bar colour and font change here.
        ImmersionBar.with(activity)?.run {
            statusBarColor(android.R.color.black)
            statusBarDarkFont(false)
            init()
        }
        assertEquals(Color.BLACK, activity.window.statusBarColor)
        assertFalse(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION != 0)
        assertTrue(root.fitsSystemWindows)

        // A finishing activity gets no bar, so the call with false returns null.
        activity.finish()
        assertNull(ImmersionBar.with(activity, false))
    }
}
