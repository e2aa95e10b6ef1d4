/*
 * Reducer created for each successful leave-room call, which stores the parsed response inside the
 * SUCCEED leave-room state.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.bean.Response
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

/**
 * The captured response is what the fragment state exposes after a successful leave.
 */
internal class LeaveRoomSucceeded(private val response: Response) :
    (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        return currentState.copy(
            leaveRoomState = ChatroomFragmentState.LeaveRoomState.SUCCEED(response)
        )
    }
}
