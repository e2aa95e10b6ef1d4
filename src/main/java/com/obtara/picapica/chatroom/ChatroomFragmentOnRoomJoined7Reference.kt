/*
 * Wraps the fragment's broadcaster binding as a function value, forwarding each received map of
 * integer keys to user responses.
 */
package com.obtara.picapica.chatroom

import com.obtara.picapica.chatroom.bean.UserResp

internal class ChatroomFragmentOnRoomJoined7Reference(receiver: ChatroomFragment) : Function1<Map<Int, UserResp>, Unit> {

	private val receiver: ChatroomFragment = receiver

	override fun invoke(broadcasters: Map<Int, UserResp>) {
        receiver.bindBroadcasters(broadcasters)
    }


}
