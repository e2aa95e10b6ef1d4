/*
 * Creates a HobbyFragment for each page of a ViewPager2, and the page count is the number of
 * preset tags.
 */
package com.obtara.picapica.me.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obtara.picapica.me.bean.PresetTag
import com.obtara.picapica.me.fragment.HobbyFragment

/**
 * One HobbyFragment per preset tag category; each reads its category by the "index" argument.
 */
class HobbyViewPagerAdapter(activity: FragmentActivity, private val tabList: List<PresetTag>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabList.size

    override fun createFragment(position: Int): Fragment = HobbyFragment().apply {
        // The fragment gets only the position and not the tag itself, so tabList's order decides
        // which category each page shows.
        arguments = Bundle().apply { putInt("index", position) }
    }
}
