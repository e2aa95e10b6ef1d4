/*
 * Does the same as the join handler: the broadcaster map goes straight to bindBroadcasters on the
 * fragment.
 */
package com.obtara.picapica.chatroom

import com.obtara.picapica.chatroom.bean.UserResp

private class TimLeaveMicBroadcasters(
    private val receiver: ChatroomFragment
) : (Map<Int, UserResp>) -> Unit {
	override fun invoke(broadcasters: Map<Int, UserResp>) {
	 receiver.bindBroadcasters(broadcasters)
	}
	}
