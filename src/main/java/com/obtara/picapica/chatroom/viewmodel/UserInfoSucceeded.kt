package com.obtara.picapica.chatroom.viewmodel

import com.obtara.base.bean.UserInfo
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

/**
 * 获取UserInfo user信息 成功
 */
internal fun userInfoSucceeded(userInfo: UserInfo): ChatroomFragmentState.() -> ChatroomFragmentState = {
    copy(fetchUserInfoState = ChatroomFragmentState.FetchUserInfoState.SUCCEED(userInfo.user!!))
}
