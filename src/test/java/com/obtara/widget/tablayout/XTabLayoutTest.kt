/*
 * Links an XTabLayout to a ViewPager2 through ViewPager2Delegate and checks both directions. Three
 * TextView tabs and a three-page adapter sit in the activity's content; after each change the main
 * looper is idled so posted page callbacks and selection updates run. The select listener records
 * pairs of previous and new tab views, skipping reselects, so a page jump can be checked as a move
 * from tab 0 to tab 2. A tap is then sent as a down and an up event at the centre of tab 1 after a
 * real measure and layout, and the pager must follow to page 1.
 */
package com.obtara.widget.tablayout

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obtara.widget.tablayout.delegate.ViewPager2Delegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class XTabLayoutTest {

    /**
     * Three blank pages, one per tab; each page is match_parent because ViewPager2 rejects pages
     * that do not fill it.
     */
    private class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 3
    }

    @Test
    fun selectedTabFollowsThePagerAndATapTurnsThePager() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tabs = XTabLayout(activity)
        val pager = ViewPager2(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(-1, -2))
            addView(pager, LinearLayout.LayoutParams(-1, 600))
        })
        val changes = mutableListOf<Pair<View?, View>>()
        tabs.configTabLayoutConfig {
            ViewPager2Delegate.install(pager, tabs)
            setOnSelectViewChange { fromView, selectViewList, reselect, _ ->
                if (!reselect) changes.add(fromView to selectViewList.first())
            }
        }
        val views = (0 until 3).map { i ->
            TextView(activity).apply { text = "tab$i" }.also {
                tabs.addView(it, XTabLayout.LayoutParams(XTabLayout.LayoutParams.WRAP_CONTENT, XTabLayout.LayoutParams.WRAP_CONTENT))
            }
        }
        pager.adapter = Pages()
        // Lets the delegate apply the pager's starting page to the tabs.
        ShadowLooper.idleMainLooper()
        assertSame(views[0], tabs.currentItemView)

        // Without smooth scrolling the page changes at once, so one idle is enough.
        pager.setCurrentItem(2, false)
        ShadowLooper.idleMainLooper()
        assertSame(views[2], tabs.currentItemView)
        assertEquals(views[0] to views[2], changes.last())

        // Measured and laid out here so tab 1 has real bounds to aim the touch at.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        tabs.layout(0, 0, 1080, tabs.measuredHeight)
        val x = (views[1].left + views[1].right) / 2f
        val y = tabs.measuredHeight / 2f
        val down = SystemClock.uptimeMillis()
        // Down and up share the down time and come 50 ms apart at the same point, as a tap.
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        assertSame(views[1], tabs.currentItemView)
    }
}
