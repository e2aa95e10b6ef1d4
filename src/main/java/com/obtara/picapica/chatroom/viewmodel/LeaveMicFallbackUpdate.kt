/*
 * Reducer object that sets the leave-mic state to FAILED in a copy of the chatroom state.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object LeaveMicFallbackUpdate : (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        // All fields other than leaveMicState are carried over unchanged by the copy.
        return currentState.copy(leaveMicState = ChatroomFragmentState.LeaveMicState.FAILED)
    }
}
