/*
 * Reducer object that turns the current chatroom state into a copy whose join-mic state is FAILED.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object JoinMicFailedUpdate : (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        // The copy keeps every other field as it was.
        return currentState.copy(
            joinMicState = ChatroomFragmentState.JoinMicState.FAILED
        )
    }
}
