/*
 * ViewPager2 adapter that creates one ChatroomFragment per page and stores the page position in
 * its arguments. Only page 0 also gets the starting room id and the two source strings.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obtara.picapica.chatroom.ChatroomFragment

class ChatroomPageAdapter(activity: FragmentActivity, private val firstRoomId: Int, private val channelSource: String, private val trackSource: String) : FragmentStateAdapter(activity) {

    /**
     * Page count that ViewPager2 reads; it starts at one, and the adapter must be notified after
     * it changes.
     */
    var count = 1

    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        return ChatroomFragment().apply {
            arguments = Bundle().apply {
                putInt("key_position", position)
                if (position == 0) {
                    //只有第一页带入初始房间参数
                    putInt("roomId", firstRoomId)
                    putString("channel_source", channelSource)
                    putString("track_source", trackSource)
                }
            }
        }
    }
}
