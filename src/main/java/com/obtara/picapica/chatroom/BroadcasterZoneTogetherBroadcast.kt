/*
 * Sets the local role to audience and reveals the togetherBroadcast view.
 */
package com.obtara.picapica.chatroom

import androidx.core.view.isVisible
import com.obtara.base.bean.RoomRole
import com.obtara.picapica.chatroom.databinding.FragmentChatroomBinding

internal class BroadcasterZoneTogetherBroadcast(
    private val fragment: ChatroomFragment
) : () -> Unit {
	private val binding: FragmentChatroomBinding
	    get() = fragment.dataBinding

	override fun invoke() {
	 // When service is null the role is left unchanged, but the view below is still shown.
	 fragment.service?.myRole = RoomRole.Audience

    binding.togetherBroadcast.isVisible = true
	}
	}
