/*
 * Turns chatroom screen intents into network requests and publishes each outcome into one
 * ChatroomFragmentState. handleIntent sends each intent to a private method, which runs its
 * ChatroomApi or CommonApi call inside scopeNetLife. On success, the method copies the state with
 * its own sub-state set to SUCCEED and carrying the response. In the finally callback, a thrown
 * error sets that same sub-state to FAILED. Each method writes only its own field of the state, so
 * results of different requests sit side by side and do not replace one another.
 */
package com.obtara.picapica.chatroom.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.base.api.CommonApi
import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.RtcTokenResp
import com.obtara.picapica.chatroom.bean.Response
import com.obtara.picapica.chatroom.intent.ChatroomFragmentIntent
import com.obtara.picapica.chatroom.state.ChatroomFragmentState

class ChatroomFragmentViewModel :
    BaseViewModel<ChatroomFragmentState, ChatroomFragmentIntent>() {

    /**
     * The state built here is the starting point for every sub-state. fetchRoomInfo only reports a
     * failure while its sub-state is still INIT, so this default decides whether a first failed
     * load is shown.
     */
    override fun initUiState(): ChatroomFragmentState {
        return ChatroomFragmentState()
    }

    override fun handleIntent(intent: ChatroomFragmentIntent) {
        // Intents not matched below fall into the empty else branch and are dropped without any
        // state change.
        when (intent) {
            is ChatroomFragmentIntent.FetchRoomInfoIntent -> fetchRoomInfo(intent.roomId)
            is ChatroomFragmentIntent.JoinRoomIntent -> joinRoom(intent.roomId, intent.userId, intent.source)
            is ChatroomFragmentIntent.LeaveRoomIntent -> leaveRoom(intent.roomId, intent.userId)
            is ChatroomFragmentIntent.CheckMicIntent -> checkMic(
                intent.roomId,
                intent.userId,
                intent.byInvite,
                intent.micPos,
                intent.inviteID
            )
            is ChatroomFragmentIntent.JoinMicIntent -> joinMic(intent.roomId, intent.userId, intent.micPos)
            is ChatroomFragmentIntent.LeaveMicIntent -> leaveMic(intent.roomId, intent.userId)
            is ChatroomFragmentIntent.FetchRoomUsersIntent -> fetchRoomUsers(intent.roomId)
            is ChatroomFragmentIntent.FetchBroadcastersIntent -> fetchBroadcasters(intent.roomId)
            is ChatroomFragmentIntent.FetchAudienceIntent -> fetchAudiences(intent.roomId, intent.limit, intent.page)
            is ChatroomFragmentIntent.FetchRtcTokenIntent -> fetchRtcToken(intent.roomId, intent.userId)
            is ChatroomFragmentIntent.FetchUserInfoIntent -> fetchUserInfo(intent.userId)
            else ->{

            }
        }
    }

    private fun fetchRoomInfo(roomId: Int) {
        // The request block and the finally callback that follows form a pair: the callback runs
        // after the block ends and gets the thrown error, or null when the block completed.
        scopeNetLife {
            val data = ChatroomApi.fetchRoomInfo(roomId)
            sendUiState {
                copy(fetchRoomInfoState = ChatroomFragmentState.FetchRoomInfoState.SUCCEED(data.room))
            }
        }.finally {
                // A room that is already loaded stays SUCCEED when a later refresh fails. A state
                // that is already FAILED is not sent again. So an error after a success leaves the
                // earlier room data on screen.
                error ->
            // Only report the failure while no room info has been loaded yet
            if (error != null &&
                uiStateFlow.value.fetchRoomInfoState is ChatroomFragmentState.FetchRoomInfoState.INIT
            ) {
                sendUiState {
                    copy(fetchRoomInfoState = ChatroomFragmentState.FetchRoomInfoState.FAILED)
                }
            }
        }
    }

    /**
     * The userId default reads the current account id as a Long and narrows it to Int.
     * handleIntent always passes an explicit userId and source.
     */
    private fun joinRoom(roomId: Int, userId: Int = AccountManager.getUserId().toInt(), source: String? = null) {
        scopeNetLife {
            val data = ChatroomApi.joinRoom(roomId, userId, source)
            sendUiState {
                // Response.from turns the raw join result into the Response bean before it is
                // stored. Leave room and leave mic wrap their results the same way.
                copy(joinRoomState = ChatroomFragmentState.JoinRoomState.SUCCEED(Response.from(data)))
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(joinRoomState = ChatroomFragmentState.JoinRoomState.FAILED)
                }
            }
        }
    }

    private fun leaveRoom(roomId: Int, userId: Int = AccountManager.getUserId().toInt()) {
        scopeNetLife {
            // Only a thrown error reaches FAILED here; any returned value is wrapped and stored as
            // SUCCEED.
            val data = ChatroomApi.leaveRoom(roomId, userId)
            sendUiState {
                copy(leaveRoomState = ChatroomFragmentState.LeaveRoomState.SUCCEED(Response.from(data)))
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(leaveRoomState = ChatroomFragmentState.LeaveRoomState.FAILED)
                }
            }
        }
    }

    /**
     * inviteID is not sent to the server. It is only echoed back in the result state, as an empty
     * string when null, so the screen can tell which invite a check belongs to.
     */
    private fun checkMic(
        roomId: Int,
        userId: Int = AccountManager.getUserId().toInt(),
        byInvite: Boolean,
        micPos: Int,
        inviteID: String?
    ) {
        scopeNetLife {
            val data = ChatroomApi.checkMic(roomId, userId, byInvite, micPos)
            // A null result is reported as FAILED with the invite id, just like a thrown error.
            // The screen sees no difference between the two cases.
            if (data != null) {
                sendUiState {
                    // Stamps the local time of receipt onto the returned object itself before it
                    // is put into state. Anyone holding that same object sees the new time.
                    data.time = System.currentTimeMillis()
                    copy(checkMicState = ChatroomFragmentState.CheckMicState.SUCCEED(inviteID.orEmpty(), data))
                }
            } else {
                sendUiState {
                    copy(checkMicState = ChatroomFragmentState.CheckMicState.FAILED(inviteID.orEmpty()))
                }
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(checkMicState = ChatroomFragmentState.CheckMicState.FAILED(inviteID.orEmpty()))
                }
            }
        }
    }

    /**
     * micPos is passed to joinMic without any check. Here, unlike leaveMic, the raw response is
     * stored without being wrapped.
     */
    private fun joinMic(roomId: Int, userId: Int = AccountManager.getUserId().toInt(), micPos: Int = -1) {
        scopeNetLife {
            val data = ChatroomApi.joinMic(roomId, userId, micPos)
            sendUiState {
                copy(joinMicState = ChatroomFragmentState.JoinMicState.SUCCEED(data))
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(joinMicState = ChatroomFragmentState.JoinMicState.FAILED)
                }
            }
        }
    }

    private fun leaveMic(roomId: Int, userId: Int = AccountManager.getUserId().toInt()) {
        scopeNetLife {
            val data = ChatroomApi.leaveMic(roomId, userId)
            sendUiState {
                copy(leaveMicState = ChatroomFragmentState.LeaveMicState.SUCCEED(Response.from(data)))
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(leaveMicState = ChatroomFragmentState.LeaveMicState.FAILED)
                }
            }
        }
    }

    private fun fetchRoomUsers(roomId: Int) {
        scopeNetLife {
            // The whole user list of the room is fetched in one call and stored as returned.
            val data = ChatroomApi.fetchRoomUsers(roomId)
            sendUiState {
                copy(fetchRoomUsersState = ChatroomFragmentState.FetchRoomUsersState.SUCCEED(data))
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(fetchRoomUsersState = ChatroomFragmentState.FetchRoomUsersState.FAILED)
                }
            }
        }
    }

    private fun fetchBroadcasters(roomId: Int) {
        scopeNetLife {
            // Broadcasters are fetched separately from the audience, and each list has its own
            // sub-state.
            val data = ChatroomApi.fetchBroadcasters(roomId)
            sendUiState {
                copy(fetchBroadcastersState = ChatroomFragmentState.FetchBroadcastersState.SUCCEED(data))
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(fetchBroadcastersState = ChatroomFragmentState.FetchBroadcastersState.FAILED)
                }
            }
        }
    }

    private fun fetchAudiences(roomId: Int, limit: Int, page: Int) {
        scopeNetLife {
            // limit and page go straight to the API. Each page replaces the previous audience
            // result, so pages are not collected here; for example, loading page 2 after page 1
            // leaves only page 2 in state.
            val data = ChatroomApi.fetchAudiences(roomId, limit, page)
            sendUiState {
                copy(fetchAudiencesState = ChatroomFragmentState.FetchAudiencesState.SUCCEED(data))
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(fetchAudiencesState = ChatroomFragmentState.FetchAudiencesState.FAILED)
                }
            }
        }
    }

    /**
     * Unlike the room and mic calls, userId has no default here and must come from the intent.
     */
    private fun fetchRtcToken(roomId: Int, userId: Int) {
        scopeNetLife {
            val data = ChatroomApi.fetchRtcToken(roomId, userId)
            sendUiState {
                // Only the inner data field of the parsed RtcTokenResp is kept in state; the rest
                // of the wrapper is dropped.
                copy(fetchRtcTokenState = ChatroomFragmentState.FetchRtcTokenState.SUCCEED(RtcTokenResp.from(data).data))
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(fetchRtcTokenState = ChatroomFragmentState.FetchRtcTokenState.FAILED)
                }
            }
        }
    }

    /**
     * This method takes a Long user id, while the other handlers take Int ids.
     */
    private fun fetchUserInfo(userId: Long) {
        scopeNetLife {
            // If the profile comes back null, the non-null assertion throws. The finally callback
            // then catches this and sets the user info state to FAILED, the same as a network
            // error.
            val data = CommonApi.getUserProfileById(userId)!!.user
            sendUiState {
                copy(fetchUserInfoState = ChatroomFragmentState.FetchUserInfoState.SUCCEED(data))
            }
        }.finally { error ->
            if (error != null) {
                sendUiState {
                    copy(fetchUserInfoState = ChatroomFragmentState.FetchUserInfoState.FAILED)
                }
            }
        }
    }
}
