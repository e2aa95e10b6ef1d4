/*
 * Turns create-room screen intents into chatroom API calls and publishes each result as its own
 * field of CreateRoomUIState. handleIntent routes each intent to one private method, which starts
 * a request in scopeNetLife and, on success, writes SUCCEED through sendUiState with copy, so the
 * other fields stay unchanged. Each request's finally block gets a non-null throwable only on
 * failure, and then writes FAILED to the same field.
 */
package com.obtara.picapica.chatroom.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.common.base.BaseViewModel
import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.intent.CreateRoomUIIntent
import com.obtara.picapica.chatroom.state.CreateRoomUIState

class CreateRoomViewModel : BaseViewModel<CreateRoomUIState, CreateRoomUIIntent>() {

    override fun initUiState(): CreateRoomUIState {
        return CreateRoomUIState()
    }

    /**
     * Each intent starts a separate request, so repeated intents run side by side and whichever
     * finishes last sets its field.
     */
    override fun handleIntent(intent: CreateRoomUIIntent) {
        when (intent) {
            is CreateRoomUIIntent.FetchRoomInfoIntent -> {
                fetchRoomInfo(intent.roomId)
            }
            is CreateRoomUIIntent.FetchRoomPresetInfoIntent -> {
                fetchRoomPresetInfo()
            }
            is CreateRoomUIIntent.CreateRoomIntent -> {
                createRoom(intent)
            }
            is CreateRoomUIIntent.UpdateRoomIntent -> {
                updateRoom(intent)
            }
        }
    }

    private fun fetchRoomPresetInfo() {
        scopeNetLife {
            val response = ChatroomApi.fetchRoomPresetInfo()
            sendUiState {
                copy(fetchRoomPresetInfoState = CreateRoomUIState.FetchRoomPresetInfoState.SUCCEED(response))
            }
        }.finally { throwable ->
            if (throwable != null) {
                // The finally block also runs after success with a null throwable, so this branch
                // fires only when the request failed.
                sendUiState {
                    copy(fetchRoomPresetInfoState = CreateRoomUIState.FetchRoomPresetInfoState.FAILED)
                }
            }
        }
    }

    private fun fetchRoomInfo(roomId: Int) {
        scopeNetLife {
            val resp = ChatroomApi.fetchRoomInfo(roomId)
            // A reply without a room writes FAILED only while the state is still INIT; for
            // example, after a first fetch succeeds, a later reply with a null room leaves the
            // earlier SUCCEED in place.
            if (resp.room != null) {
                sendUiState {
                    copy(fetchRoomInfoState = CreateRoomUIState.FetchRoomInfoState.SUCCEED(resp.room))
                }
            } else if (uiStateFlow.value.fetchRoomInfoState is CreateRoomUIState.FetchRoomInfoState.INIT) {
                sendUiState {
                    copy(fetchRoomInfoState = CreateRoomUIState.FetchRoomInfoState.FAILED)
                }
            }
        }.finally { throwable ->
            // Only report a failure while no room info has been loaded yet
            if (throwable != null && uiStateFlow.value.fetchRoomInfoState is CreateRoomUIState.FetchRoomInfoState.INIT) {
                sendUiState {
                    copy(fetchRoomInfoState = CreateRoomUIState.FetchRoomInfoState.FAILED)
                }
            }
        }
    }

    private fun createRoom(intent: CreateRoomUIIntent.CreateRoomIntent) {
        scopeNetLife {
            val response = ChatroomApi.createRoom(
                intent.type,
                intent.title,
                intent.tags,
                intent.bgImage,
                intent.userId
            )
            sendUiState {
                copy(createRoomState = CreateRoomUIState.CreateRoomState.SUCCEED(response.room))
            }
        }.finally { throwable ->
            if (throwable != null) {
                // An error replaces any earlier SUCCEED in createRoomState with FAILED.
                sendUiState {
                    copy(createRoomState = CreateRoomUIState.CreateRoomState.FAILED)
                }
            }
        }
    }

    private fun updateRoom(intent: CreateRoomUIIntent.UpdateRoomIntent) {
        scopeNetLife {
            val response = ChatroomApi.updateRoom(
                intent.roomId,
                intent.type,
                intent.title,
                intent.tags,
                intent.bgImage,
                intent.userId
            )
            // Update results go to updateRoomState, separate from createRoomState, so the two
            // outcomes can be watched independently.
            sendUiState {
                copy(updateRoomState = CreateRoomUIState.UpdateRoomState.SUCCEED(response.room))
            }
        }.finally { throwable ->
            if (throwable != null) {
                sendUiState {
                    copy(updateRoomState = CreateRoomUIState.UpdateRoomState.FAILED)
                }
            }
        }
    }
}
