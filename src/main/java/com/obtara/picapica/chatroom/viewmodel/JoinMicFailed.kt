package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

/**
 * 请求上/下麦 失败
 */
internal val joinMicFailed: ChatroomFragmentState.() -> ChatroomFragmentState = {
    copy(joinMicState = ChatroomFragmentState.JoinMicState.FAILED)
}
