package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

//获麦上/麦下 用户列表请求失败
internal val roomUsersFailed: ChatroomFragmentState.() -> ChatroomFragmentState = {
    copy(fetchRoomUsersState = ChatroomFragmentState.FetchRoomUsersState.FAILED)
}
