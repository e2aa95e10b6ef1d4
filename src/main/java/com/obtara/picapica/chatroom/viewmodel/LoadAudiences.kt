/*
 * A view model extension fetches one page of a room's audiences and publishes the outcome through
 * sendUiState, changing only fetchAudiencesState.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal suspend fun ChatroomFragmentViewModel.loadAudiences(roomId: Int, limit: Int, page: Int) {
    val resp = ChatroomApi.fetchAudiences(roomId, limit, page)
    // A null response counts as failure and maps to FAILED, and any non-null response is stored
    // inside SUCCEED.
    if (resp != null) {
        sendUiState {
            copy(fetchAudiencesState = ChatroomFragmentState.FetchAudiencesState.SUCCEED(resp))
        }
    } else {
        sendUiState {
            copy(fetchAudiencesState = ChatroomFragmentState.FetchAudiencesState.FAILED)
        }
    }
}
