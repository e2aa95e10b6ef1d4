/*
 * Holds a reducer object that sets the room info fetch to FAILED whatever its current value is,
 * copying everything else unchanged.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object FetchRoomInfoFailedUpdate :
    Function1<ChatroomFragmentState, ChatroomFragmentState> {
    override fun invoke(prevState: ChatroomFragmentState): ChatroomFragmentState {
        return prevState.copy(fetchRoomInfoState = ChatroomFragmentState.FetchRoomInfoState.FAILED)
    }
}
