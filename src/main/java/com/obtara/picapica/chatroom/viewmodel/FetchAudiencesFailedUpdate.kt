/*
 * Holds a reducer object that copies the previous chatroom state, with only the audiences fetch
 * marked FAILED.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object FetchAudiencesFailedUpdate :
    Function1<ChatroomFragmentState, ChatroomFragmentState> {
    override fun invoke(prevState: ChatroomFragmentState): ChatroomFragmentState {
        return prevState.copy(fetchAudiencesState = ChatroomFragmentState.FetchAudiencesState.FAILED)
    }
}
