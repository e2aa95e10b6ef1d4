/*
 * Reducer object that marks the join-room request as FAILED in a copy of the chatroom state.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object JoinRoomFailedUpdate : (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        // Only joinRoomState changes; runJoinRoom sends this object when the parsed response is
        // not a success.
        return currentState.copy(
            joinRoomState = ChatroomFragmentState.JoinRoomState.FAILED
        )
    }
}
