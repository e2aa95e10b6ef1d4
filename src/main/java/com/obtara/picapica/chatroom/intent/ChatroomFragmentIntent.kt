/*
 * Defines the closed set of chatroom requests, each a data class holding only the ids and options
 * it needs. Because the base is sealed, a when over ChatroomFragmentIntent can cover every case
 * without an else branch. Most subclasses taking a userId default it to the signed-in account.
 */
package com.obtara.picapica.chatroom.intent

import com.obtara.base.manager.AccountManager
import com.obtara.common.base.intf.IUiIntent

sealed class ChatroomFragmentIntent : IUiIntent {
    data class FetchRoomInfoIntent(val roomId: Int) : ChatroomFragmentIntent()
    data class FetchUserInfoIntent(val userId: Long) : ChatroomFragmentIntent()

    data class FetchRoomUsersIntent(
            val roomId: Int
    ) : ChatroomFragmentIntent()

    data class JoinRoomIntent(
            val roomId: Int,
            val userId: Int = AccountManager.getUserId().toInt(),
            val source: String? = null
    ) : ChatroomFragmentIntent()

    data class LeaveRoomIntent(
            val roomId: Int,
            val userId: Int = AccountManager.getUserId().toInt()
    ) : ChatroomFragmentIntent()

    data class FetchRtcTokenIntent(
            val userId: Int,
            val roomId: Int
    ) : ChatroomFragmentIntent()

    data class CheckMicIntent(
            val roomId: Int,
            val userId: Int = AccountManager.getUserId().toInt(),
            val byInvite: Boolean,
            val micPos: Int,
            val inviteID: String
    ) : ChatroomFragmentIntent()

    data class JoinMicIntent(
            val roomId: Int,
            val userId: Int = AccountManager.getUserId().toInt(),
            val micPos: Int
    ) : ChatroomFragmentIntent()

    data class LeaveMicIntent(
            val roomId: Int,
            val userId: Int = AccountManager.getUserId().toInt()
    ) : ChatroomFragmentIntent()

    data class FetchBroadcastersIntent(
            val roomId: Int
    ): ChatroomFragmentIntent()

    /**
     * Only this request pages its results, with limit as the page size and page selecting which
     * slice.
     */
    data class FetchAudienceIntent(
            val roomId: Int,
            val limit: Int,
            val page: Int
    ): ChatroomFragmentIntent()
}
