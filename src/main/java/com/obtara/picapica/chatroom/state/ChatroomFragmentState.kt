/*
 * Holds the chatroom screen's UI state as one immutable snapshot of eleven independent
 * request-status fields, one per room, mic, token or user operation. Each field is a sealed
 * hierarchy with the cases INIT, LOADING, SUCCEED (which carries the response payload) and FAILED.
 * Because the snapshot is a data class, a new state is made with copy() replacing one field, and
 * two snapshots are equal only when every field matches.
 */
package com.obtara.picapica.chatroom.state

import com.obtara.base.bean.RoomBean
import com.obtara.base.bean.User
import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.chatroom.bean.AudienceResp
import com.obtara.picapica.chatroom.bean.BroadcastersResp
import com.obtara.picapica.chatroom.bean.CheckMicBean
import com.obtara.picapica.chatroom.bean.JoinMicBean
import com.obtara.picapica.chatroom.bean.Response
import com.obtara.picapica.chatroom.bean.RoomUsersResp
import com.obtara.picapica.chatroom.bean.RtcTokenBean
import com.obtara.picapica.chatroom.bean.UserResp

/**
 * Every field defaults to INIT, so ChatroomFragmentState() with no arguments is the state before
 * any request is made. The fields don't depend on one another, so joinMicState can be SUCCEED
 * while leaveMicState is FAILED.
 */
data class ChatroomFragmentState(
  val fetchRoomInfoState: FetchRoomInfoState = FetchRoomInfoState.INIT,
  val fetchRoomUsersState: FetchRoomUsersState = FetchRoomUsersState.INIT,
  val fetchBroadcastersState: FetchBroadcastersState = FetchBroadcastersState.INIT,
  val fetchAudiencesState: FetchAudiencesState = FetchAudiencesState.INIT,
  val fetchRtcTokenState: FetchRtcTokenState = FetchRtcTokenState.INIT,
  val joinRoomState: JoinRoomState = JoinRoomState.INIT,
  val leaveRoomState: LeaveRoomState = LeaveRoomState.INIT,
  val checkMicState: CheckMicState = CheckMicState.INIT,
  val joinMicState: JoinMicState = JoinMicState.INIT,
  val leaveMicState: LeaveMicState = LeaveMicState.INIT,
  val fetchUserInfoState: FetchUserInfoState = FetchUserInfoState.INIT
) : IUiState {

  /**
   * Being sealed, a when over these cases needs no else branch. The payload-free cases are data
   * objects, which are equal only to themselves and print their own names.
   */
  sealed class FetchRoomInfoState {
    data object INIT : FetchRoomInfoState()
    data object LOADING : FetchRoomInfoState()
    data class SUCCEED(val data: RoomBean) : FetchRoomInfoState()
    data object FAILED : FetchRoomInfoState()
  }

  sealed class FetchRoomUsersState {
    data object INIT : FetchRoomUsersState()
    data object LOADING : FetchRoomUsersState()
    data class SUCCEED(val data: RoomUsersResp) : FetchRoomUsersState()
    data object FAILED : FetchRoomUsersState()
  }

  sealed class FetchBroadcastersState {
    data object INIT : FetchBroadcastersState()
    data object LOADING : FetchBroadcastersState()
    data class SUCCEED(val data: BroadcastersResp) : FetchBroadcastersState()
    data object FAILED : FetchBroadcastersState()
  }

  sealed class FetchAudiencesState {
    data object INIT : FetchAudiencesState()
    data object LOADING : FetchAudiencesState()
    /**
     * This SUCCEED accepts only an AudienceResp parameterized with UserResp.
     */
    data class SUCCEED(val data: AudienceResp<UserResp>) : FetchAudiencesState()
    data object FAILED : FetchAudiencesState()
  }

  sealed class FetchRtcTokenState {
    data object INIT : FetchRtcTokenState()
    data object LOADING : FetchRtcTokenState()
    data class SUCCEED(val data: RtcTokenBean) : FetchRtcTokenState()
    data object FAILED : FetchRtcTokenState()
  }

  sealed class JoinRoomState {
    data object INIT : JoinRoomState()
    data object LOADING : JoinRoomState()
    data class SUCCEED(val data: Response) : JoinRoomState()
    data object FAILED : JoinRoomState()
  }

  sealed class LeaveRoomState {
    data object INIT : LeaveRoomState()
    data object LOADING : LeaveRoomState()
    data class SUCCEED(val data: Response) : LeaveRoomState()
    data object FAILED : LeaveRoomState()
  }

  /**
   * Unlike the other hierarchies, every case here except INIT carries an inviteID, so a LOADING,
   * SUCCEED or FAILED value can be matched to the inviteID it was issued for. Two LOADING states
   * with different IDs are therefore not equal.
   */
  sealed class CheckMicState {
    data class LOADING(val inviteID: String) : CheckMicState()
    data object INIT : CheckMicState()
    data class SUCCEED(val inviteID: String, val data: CheckMicBean) : CheckMicState()
    data class FAILED(val inviteID: String) : CheckMicState()
  }

  sealed class JoinMicState {
    data object INIT : JoinMicState()
    data object LOADING : JoinMicState()
    data class SUCCEED(val data: JoinMicBean) : JoinMicState()
    data object FAILED : JoinMicState()
  }

  sealed class LeaveMicState {
    data object INIT : LeaveMicState()
    data object LOADING : LeaveMicState()
    data class SUCCEED(val data: Response) : LeaveMicState()
    data object FAILED : LeaveMicState()
  }

  sealed class FetchUserInfoState {
    data object INIT : FetchUserInfoState()
    data object LOADING : FetchUserInfoState()
    data class SUCCEED(val data: User) : FetchUserInfoState()
    data object FAILED : FetchUserInfoState()
  }

}
