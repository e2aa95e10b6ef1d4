/*
 * Maps each TabBean of a personal page to the fragment a ViewPager2 shows for it, choosing by the
 * tab's name.
 */
package com.obtara.picapica.me.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obtara.base.bean.TabBean
import com.obtara.base.constants.BaseConstants
import com.obtara.picapica.me.fragment.ProfileFragment
import com.obtara.picapica.moment.fragment.MomentListFragment

/**
 * The tabs of a personal page (the profile's indexTabs): "profile" shows the user's profile
 * (ProfileFragment), any other tab the user's moments (a personal list: its own empty pages, no
 * pull to refresh), its name as the list's module.
 */
class MeViewPagerAdapter(
    activity: FragmentActivity,
    private val tabList: List<TabBean>,
    private val userId: Long
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabList.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabList[position]
        // The name must match exactly. ProfileFragment gets no arguments, so userId does not reach
        // it from here.
        if (tab.name == TAB_PROFILE) return ProfileFragment()
        return MomentListFragment().apply {
            // Every moments tab gets the same userId and moment type; only module differs from one
            // tab to the next.
            arguments = Bundle().apply {
                putString("module", tab.name)
                putLong("userId", userId)
                putInt(BaseConstants.KEY_MOMENT_TYPE, 1)
            }
        }
    }

    companion object {
        const val TAB_PROFILE = "profile"
    }
}
