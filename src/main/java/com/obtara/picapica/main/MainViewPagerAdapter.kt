/*
 * Supplies four tab fragments to a ViewPager2, builds each one from an ARouter path, and records
 * every created fragment in a SparseArray keyed by position.
 */
package com.obtara.picapica.main

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 首页切换的子Fragment的管理类
 */
class MainViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = SparseArray<Fragment>()

    /**
     * Fixed at four pages, so the pager only asks for positions 0 to 3, and the else branch
     * repeats the home route.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        val fragment = when(position){
            0 -> {
                ARouter.getInstance().build("/home/fragment_home").navigation() as Fragment
            }
            1 -> {
                ARouter.getInstance().build("/moment/fragment_moment").navigation() as Fragment
            }
            2 -> {
                ARouter.getInstance().build("/message/fragment_message").navigation() as Fragment
            }
            3 -> {
                ARouter.getInstance().build("/me/fragment_me").navigation() as Fragment
            }
            else -> {
                ARouter.getInstance().build("/home/fragment_home").navigation() as Fragment
            }
        }
        // Replaces any earlier entry for the same position when the adapter creates that page
        // again.
        fragments.put(position, fragment)
        return fragment
    }
}
