/*
 * Opens the audiences dialog in the owner role for one micIndex, and gives it info and invite
 * callbacks that both carry that micIndex.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.bean.RoomRole
import com.obtara.picapica.chatroom.widget.AudiencesDialog

private class BroadcasterZoneAudiencesDialog(
    private val fragment: ChatroomFragment,
    private val micIndex: Int
) : () -> Unit {
	override fun invoke() {
	 // The service is nullable on the fragment, but service!! here throws if it is null, because
	 // show needs its inviting list.
	 AudiencesDialog(fragment.requireContext(), fragment.roomId, RoomRole.Owner, fragment.service)
        .show(
            fragment.parentFragmentManager,
            fragment.service!!.invitingUsers,
            BroadcasterZoneShowInfo(fragment, micIndex),
            BroadcasterZoneInvite(fragment, micIndex)
        )
	}
	}
