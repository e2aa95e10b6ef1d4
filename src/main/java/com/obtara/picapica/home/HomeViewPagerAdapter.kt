/*
 * Backs a ViewPager2 with one page per tab, creating each page as a HomeRoomFragment that is told
 * its tab through its arguments.
 */
package com.obtara.picapica.home

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obtara.base.bean.TabBean
import com.obtara.picapica.home.fragment.HomeRoomFragment

class HomeViewPagerAdapter(activity: FragmentActivity, private val tabList: List<TabBean>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return tabList.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = HomeRoomFragment()
        // Each call builds a fresh fragment; position must be below tabList.size or the list
        // lookup throws.
        val bean = tabList[position]
        val bundle = Bundle()
        bundle.putString("module", bean.name)
        fragment.arguments = bundle
        return fragment
    }
}
