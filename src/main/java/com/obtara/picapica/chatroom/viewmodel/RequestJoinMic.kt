/*
 * Requests a mic-seat change for a user at micPos and sends a success or failure UI state.
 */
package com.obtara.picapica.chatroom.viewmodel

import android.util.Log
import com.obtara.picapica.chatroom.api.ChatroomApi

//请求上/下麦
internal suspend fun ChatroomFragmentViewModel.requestJoinMic(roomId: Int, userId: Int, micPos: Int) {
    //roomId 房间Id
    //userId 用户Id
    //micPos 麦位 位置
    val joinMicBean = ChatroomApi.joinMic(roomId, userId, micPos)
    Log.e("ChatroomFragment", "joinMicBean=$joinMicBean")
    // The result flag picks the branch, and the success state keeps the whole bean.
    if (joinMicBean.result) {
        sendUiState(joinMicSucceeded(joinMicBean))
    } else {
        sendUiState(joinMicFailed)
    }
}
