/*
 * Holds a reducer bound to one room users response. Invoking it copies the previous state with the
 * room users fetch set to SUCCEED, carrying that response.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.bean.RoomUsersResp
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal class FetchRoomUsersSucceedUpdate(
    private val resp: RoomUsersResp
) : Function1<ChatroomFragmentState, ChatroomFragmentState> {
    override fun invoke(prevState: ChatroomFragmentState): ChatroomFragmentState {
        return prevState.copy(fetchRoomUsersState = ChatroomFragmentState.FetchRoomUsersState.SUCCEED(resp))
    }
}
