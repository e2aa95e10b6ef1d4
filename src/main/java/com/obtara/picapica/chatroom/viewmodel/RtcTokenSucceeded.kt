package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.bean.RtcTokenResp
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

//获取RTC 权限成功
internal fun rtcTokenSucceeded(resp: RtcTokenResp): ChatroomFragmentState.() -> ChatroomFragmentState = {
    copy(fetchRtcTokenState = ChatroomFragmentState.FetchRtcTokenState.SUCCEED(resp.data))
}
