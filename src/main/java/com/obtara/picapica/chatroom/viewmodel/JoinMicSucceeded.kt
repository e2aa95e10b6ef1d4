package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.bean.JoinMicBean
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

/**
 * 请求上/下麦 成功
 */
internal fun joinMicSucceeded(joinMicBean: JoinMicBean): ChatroomFragmentState.() -> ChatroomFragmentState = {
    copy(joinMicState = ChatroomFragmentState.JoinMicState.SUCCEED(joinMicBean))
}
