/*
 * Reducer created for each successful leave-mic call, which wraps the parsed response in the
 * SUCCEED leave-mic state.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.bean.Response
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

/**
 * The response is captured at construction, so the same instance always writes that response.
 */
internal class LeaveMicSucceeded(private val response: Response) :
    (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        return currentState.copy(
            leaveMicState = ChatroomFragmentState.LeaveMicState.SUCCEED(response)
        )
    }
}
