/*
 * Holds a reducer object that copies the previous chatroom state, with only the room users fetch
 * marked FAILED.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object FetchRoomUsersFailedUpdate :
    Function1<ChatroomFragmentState, ChatroomFragmentState> {
    override fun invoke(prevState: ChatroomFragmentState): ChatroomFragmentState {
        return prevState.copy(fetchRoomUsersState = ChatroomFragmentState.FetchRoomUsersState.FAILED)
    }
}
