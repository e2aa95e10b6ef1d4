package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

/**
 * 获取RTC rtcToken 权限失败
 */
internal val rtcTokenFailedRetry: ChatroomFragmentState.() -> ChatroomFragmentState = {
    copy(fetchRtcTokenState = ChatroomFragmentState.FetchRtcTokenState.FAILED)
}
