/*
 * Registers itself on the pager and installs the tab layout's index listener, so pager pages drive
 * tab selection and user taps drive the pager.
 */
package com.obtara.widget.tablayout.delegate

import androidx.viewpager2.widget.ViewPager2
import com.obtara.widget.tablayout.XTabLayout
import kotlin.math.abs

/**
 * Binds an [XTabLayout] to a [ViewPager2]: the selected tab follows the pager's page, the
 * indicator follows its drag, and tapping a tab turns the pager to that page (smoothly only to a
 * neighbouring page).
 */
class ViewPager2Delegate(
    private val viewPager: ViewPager2,
    private val tabLayout: XTabLayout?
) : ViewPager2.OnPageChangeCallback() {

    companion object {
        fun install(viewPager: ViewPager2, tabLayout: XTabLayout?): ViewPager2Delegate =
            ViewPager2Delegate(viewPager, tabLayout)
    }

    init {
        viewPager.registerOnPageChangeCallback(this)
        // This replaces any index listener set earlier, and only user taps move the pager, so a
        // selection made by the pager does not loop back to it.
        tabLayout?.tabLayoutConfig?.onSelectIndexChange = { index, _, fromUser ->
            if (fromUser && viewPager.currentItem != index) {
                // Neighbouring pages scroll smoothly and farther ones jump: moving from 2 to 3
                // animates, moving from 0 to 3 does not.
                viewPager.setCurrentItem(index, abs(viewPager.currentItem - index) <= 1)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        tabLayout?.onPageScrolled(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        tabLayout?.setCurrentItem(position)
    }
}
