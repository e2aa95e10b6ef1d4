/*
 * Suspending view-model extension that calls the leave-room API and reports the outcome through a
 * reducer.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.Response

internal suspend fun ChatroomFragmentViewModel.runLeaveRoom(
    roomId: Int,
    userId: Int
) {
    val result = ChatroomApi.leaveRoom(roomId, userId)
    Response.from(result).let {
        // A successful response is wrapped in LeaveRoomSucceeded; any other response sends
        // LeaveRoomFailedUpdate.
        if (it.isSuccess) {
            sendUiState(LeaveRoomSucceeded(it))
        } else {
            sendUiState(LeaveRoomFailedUpdate)
        }
    }
}
