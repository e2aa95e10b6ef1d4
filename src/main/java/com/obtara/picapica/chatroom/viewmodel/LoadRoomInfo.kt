/*
 * A view model extension fetches a room's info and updates fetchRoomInfoState through sendUiState.
 * Whenever the result has a room, SUCCEED is published, and a missing room is checked against the
 * current value of uiStateFlow.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal suspend fun ChatroomFragmentViewModel.loadRoomInfo(roomId: Int) {
    val result = ChatroomApi.fetchRoomInfo(roomId)
    // Success is judged by the room field inside the result, not by the result itself.
    if (result.room != null) {
        sendUiState {
            copy(
                fetchRoomInfoState = ChatroomFragmentState.FetchRoomInfoState.SUCCEED(
                    result.room!!
                )
            )
        }
    } else if (uiStateFlow.value.fetchRoomInfoState is ChatroomFragmentState.FetchRoomInfoState.INIT) {
        // Report failure only while no room info has been shown yet
        sendUiState {
            // When the state is already SUCCEED or FAILED, nothing is sent and the state stays as
            // it was.
            copy(fetchRoomInfoState = ChatroomFragmentState.FetchRoomInfoState.FAILED)
        }
    }
}
