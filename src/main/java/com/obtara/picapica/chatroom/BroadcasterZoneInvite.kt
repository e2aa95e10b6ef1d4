/*
 * Records the user and the current millisecond time as a pending invite, then invites them to the
 * given micIndex.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.bean.User

internal class BroadcasterZoneInvite(
    private val fragment: ChatroomFragment,
    private val micIndex: Int
) : (User) -> Unit {
	override fun invoke(user: User) {
	 // A null service throws here, before any invite is sent.
	 fragment.service!!.invitingUsers.add(user to System.currentTimeMillis())
	fragment.inviteAudienceJoinMic(user.id.toInt(), micIndex)
	}
	}
