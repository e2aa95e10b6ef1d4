package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

/**
 * 获取UserInfo user信息 失败
 */
internal val userInfoFailed: ChatroomFragmentState.() -> ChatroomFragmentState = {
    copy(fetchUserInfoState = ChatroomFragmentState.FetchUserInfoState.FAILED)
}
