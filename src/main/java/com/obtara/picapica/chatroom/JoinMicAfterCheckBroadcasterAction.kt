/*
 * Success callback for joining the mic: it marks the user as Broadcaster, hides the
 * togetherBroadcast view and shows the returned message as a toast.
 */
package com.obtara.picapica.chatroom

import android.view.View
import android.widget.Toast
import com.obtara.base.bean.RoomRole
import com.obtara.picapica.chatroom.databinding.FragmentChatroomBinding

internal class JoinMicAfterCheckBroadcasterAction(val fragment: ChatroomFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        fragment.service?.myRole = RoomRole.Broadcaster
        // The cast throws ClassCastException if dataBinding holds any other binding type.
        val binding = fragment.dataBinding as FragmentChatroomBinding
        binding.togetherBroadcast.visibility = View.GONE
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

}
