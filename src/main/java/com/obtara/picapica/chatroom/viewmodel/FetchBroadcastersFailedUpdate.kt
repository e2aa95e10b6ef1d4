/*
 * Holds a reducer object that copies the previous chatroom state, with only the broadcasters fetch
 * marked FAILED.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object FetchBroadcastersFailedUpdate :
    Function1<ChatroomFragmentState, ChatroomFragmentState> {
    override fun invoke(prevState: ChatroomFragmentState): ChatroomFragmentState {
        return prevState.copy(fetchBroadcastersState = ChatroomFragmentState.FetchBroadcastersState.FAILED)
    }
}
