/*
 * Requests an RTC token for a user in a room and sends the matching UI state.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.RtcTokenResp

internal suspend fun ChatroomFragmentViewModel.loadRtcToken(roomId: Int, userId: Int) {
    val resp = ChatroomApi.fetchRtcToken(roomId, userId)
    val rtcTokenResp = RtcTokenResp.from(resp)
    // The isSuccess flag on the wrapped reply picks the branch.
    if (rtcTokenResp.isSuccess) {
        sendUiState(rtcTokenSucceeded(rtcTokenResp))
    } else {
        sendUiState(rtcTokenFailed)
    }
}
