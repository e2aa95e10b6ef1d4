package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.bean.RoomUsersResp
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

//获麦上/麦下 用户列表请求成功
internal fun roomUsersSucceeded(resp: RoomUsersResp): ChatroomFragmentState.() -> ChatroomFragmentState = {
    copy(fetchRoomUsersState = ChatroomFragmentState.FetchRoomUsersState.SUCCEED(resp))
}
