/*
 * Supplies the ViewPager2 pages for the message tabs, one page per entry in tabList, and builds
 * each page's fragment from an ARouter route path when the pager first asks for it.
 */
package com.obtara.picapica.message.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.bean.TabBean

class MessageViewPagerAdapter(activity: FragmentActivity, private val tabList: List<TabBean>)
    : FragmentStateAdapter(activity) {
    override fun getItemCount() = tabList.size
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Only position 1 gives the new-friends fragment; position 0 and any position past 1
            // both get the conversation route, so a third tab repeats that page.
            0 -> ARouter.getInstance().build("/conversation/conversation_fragment").navigation() as Fragment
            1 -> ARouter.getInstance().build("/message/fragment_new_friends").navigation() as Fragment
            else -> ARouter.getInstance().build("/conversation/conversation_fragment").navigation() as Fragment
        }
    }

}
