/*
 * Reducer created for each successful join call, which stores the parsed response inside the
 * SUCCEED join-room state.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.bean.Response
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

/**
 * Holding the response lets the update be built now and applied later to whatever state is
 * current.
 */
internal class JoinRoomSucceeded(private val response: Response) :
    (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        // Only joinRoomState is replaced; all other fields are copied unchanged.
        return currentState.copy(
            joinRoomState = ChatroomFragmentState.JoinRoomState.SUCCEED(response)
        )
    }
}
