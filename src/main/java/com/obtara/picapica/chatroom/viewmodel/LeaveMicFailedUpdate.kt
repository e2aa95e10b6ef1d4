/*
 * Reducer object that returns a copy of the chatroom state whose leave-mic state is FAILED.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object LeaveMicFailedUpdate : (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        // runLeaveMic sends this object when the response is not a success; no response data is
        // kept.
        return currentState.copy(
            leaveMicState = ChatroomFragmentState.LeaveMicState.FAILED
        )
    }
}
