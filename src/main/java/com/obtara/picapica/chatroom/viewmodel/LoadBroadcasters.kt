/*
 * A view model extension fetches a room's broadcasters and publishes the outcome through
 * sendUiState, changing only fetchBroadcastersState.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal suspend fun ChatroomFragmentViewModel.loadBroadcasters(roomId: Int) {
    val resp = ChatroomApi.fetchBroadcasters(roomId)
    // A null response becomes FAILED, and any other response is wrapped in SUCCEED.
    if (resp != null) {
        sendUiState {
            copy(fetchBroadcastersState = ChatroomFragmentState.FetchBroadcastersState.SUCCEED(resp))
        }
    } else {
        sendUiState {
            copy(fetchBroadcastersState = ChatroomFragmentState.FetchBroadcastersState.FAILED)
        }
    }
}
