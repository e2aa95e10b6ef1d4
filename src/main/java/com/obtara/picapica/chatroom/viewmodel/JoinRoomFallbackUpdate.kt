/*
 * Reducer object that returns a copy of the chatroom state with the join-room state set to FAILED.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object JoinRoomFallbackUpdate : (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        // The copy carries the mic and leave states over unchanged.
        return currentState.copy(joinRoomState = ChatroomFragmentState.JoinRoomState.FAILED)
    }
}
