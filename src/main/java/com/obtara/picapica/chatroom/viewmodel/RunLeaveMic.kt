/*
 * Suspending view-model extension that asks the API to leave the mic, then sends a success or
 * failure reducer.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.Response

internal suspend fun ChatroomFragmentViewModel.runLeaveMic(roomId: Int, userId: Int) {
    val result = ChatroomApi.leaveMic(roomId, userId)
    Response.from(result).let {
        // isSuccess picks the branch; only the success reducer keeps the parsed response.
        if (it.isSuccess) {
            sendUiState(LeaveMicSucceeded(it))
        } else {
            sendUiState(LeaveMicFailedUpdate)
        }
    }
}
