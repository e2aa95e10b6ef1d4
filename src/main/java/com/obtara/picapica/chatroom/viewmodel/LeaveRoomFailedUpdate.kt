/*
 * Reducer object that returns a copy of the chatroom state with the leave-room state set to
 * FAILED.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object LeaveRoomFailedUpdate : (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        // runLeaveRoom sends this object on a failed response; every other field stays as it was.
        return currentState.copy(
            leaveRoomState = ChatroomFragmentState.LeaveRoomState.FAILED
        )
    }
}
