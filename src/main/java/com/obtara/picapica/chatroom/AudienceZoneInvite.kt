/*
 * Invites a user from the audience zone to the mic, first recording them as a pending invite.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.bean.User
import com.obtara.picapica.chatroom.service.IMService

private class AudienceZoneInvite(
    private val service: IMService,
    private val fragment: ChatroomFragment
) : (User) -> Unit {
	override fun invoke(user: User) {
	 // Each pending entry pairs the user with the current time in milliseconds.
	 service.invitingUsers.add(user to System.currentTimeMillis())
	// No mic index is chosen here, so -1 is passed.
	fragment.inviteAudienceJoinMic(user.id.toInt(), -1)
	}
	}
