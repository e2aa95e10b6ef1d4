/*
 * Runs the room join as one suspend chain. It fetches an RTC token, joins the channel, joins the
 * chat group and then joins the room over HTTP, and reports success through onCompleteMainThread.
 * Failed steps surface as thrown exceptions for the caller's exception handler.
 */
package com.obtara.picapica.chatroom.service

internal suspend fun IMService.chainJoinFlow(roomId: Int, myUid: Int, isOwner: Boolean, roomTitle: String, source: String, onCompleteMainThread: (result: Result<Unit>) -> Unit): Result<Unit> {
        // The token from this step goes to joinChannel, so this step must run first.
        val rtcToken = fetchRtcToken(roomId, myUid)
        joinChannel(roomId, myUid, isOwner, rtcToken)
        val joinResultFirst = joinTIMChatGroup(roomId)
        // Only the owner may create the group when the first join fails, then joins again.
        joinResultFirst.exceptionOrNull()?.also {
            if (!isOwner) {
                throw JoinTimChatGroupException(it.message)
            }
            createTIMChatGroup(roomId, roomTitle)
            val joinResultSecond = joinTIMChatGroup(roomId)
            val joinExceptionSecond = joinResultSecond.exceptionOrNull()
            if (joinExceptionSecond != null) {
                throw JoinTimChatGroupException(joinExceptionSecond.message)
            }
            if (joinResultSecond.isSuccess) {
                joinRoom(roomId, myUid, source)
                onCompleteMainThread.invoke(Result.success(Unit))
            }
        }
        if (!joinResultFirst.isSuccess) {
            return joinResultFirst
        }
        // This runs only when the first group join succeeded.
        joinRoom(roomId, myUid, source)
        onCompleteMainThread.invoke(Result.success(Unit))
        return joinResultFirst
}
