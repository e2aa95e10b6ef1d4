package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

//获取RTC 权限失败
internal val rtcTokenFailed: ChatroomFragmentState.() -> ChatroomFragmentState = {
    copy(fetchRtcTokenState = ChatroomFragmentState.FetchRtcTokenState.FAILED)
}
