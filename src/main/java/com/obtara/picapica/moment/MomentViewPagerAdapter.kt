/*
 * Supplies a ViewPager2 with one MomentListFragment page per tab, the page count following the tab
 * list, and hands each page its tab's name under the "module" argument key.
 */
package com.obtara.picapica.moment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obtara.base.bean.TabBean
import com.obtara.picapica.moment.fragment.MomentListFragment

class MomentViewPagerAdapter(activity: FragmentActivity, private val tabList: List<TabBean>): FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = tabList.size

    override fun createFragment(position: Int): Fragment {
        val momentListFragment = MomentListFragment()
        val tabEntity = tabList[position]
        // Passing the name as fragment arguments keeps it available when the system recreates the
        // fragment.
        Bundle().apply {
            putString("module", tabEntity.name)
            momentListFragment.arguments = this
        }
        return momentListFragment
    }

}
