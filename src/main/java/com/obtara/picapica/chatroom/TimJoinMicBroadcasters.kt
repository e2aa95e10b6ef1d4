/*
 * Passes the Int-keyed broadcaster map straight to the fragment's bindBroadcasters.
 */
package com.obtara.picapica.chatroom

import com.obtara.picapica.chatroom.bean.UserResp

private class TimJoinMicBroadcasters(
    private val receiver: ChatroomFragment
) : (Map<Int, UserResp>) -> Unit {
	override fun invoke(broadcasters: Map<Int, UserResp>) {
	 receiver.bindBroadcasters(broadcasters)
	}
	}
