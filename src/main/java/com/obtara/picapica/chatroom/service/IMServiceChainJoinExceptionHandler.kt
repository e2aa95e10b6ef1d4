/*
 * Handles failures in the chained room join as a coroutine exception handler. It logs the error,
 * undoes the steps that the thrown exception type implies were already done, and then reports a
 * failed Result through onCompleteMainThread. Each branch calls that callback once, after any
 * rollback call on the service.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class IMServiceChainJoinExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val service: IMService,
    private val roomId: Int,
    private val isOwner: Boolean,
    private val onCompleteMainThread: (result: Result<Unit>) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("IMService", "chainJoin, exceptionHandler throwable=${exception.message}")
        when (exception) {
            is HttpJoinRoomException -> {
                // The HTTP room join failed after the chat group was joined, so the group is left
                // with rollback set.
                service.leaveTIMChatGroup(
                        roomId = roomId,
                        isOwner = isOwner,
                        rollback = true
                )
                onCompleteMainThread.invoke(Result.failure(exception))
            }
            is CreateTimChatGroupException, is JoinTimChatGroupException -> {
                // Group creation or joining failed after the channel was joined, so only the
                // channel is left.
                service.leaveChannel(roomId, rollback = true)
                onCompleteMainThread.invoke(Result.failure(exception))
            }
            is JoinChannelException, is FetchRtcTokenException -> {
                onCompleteMainThread.invoke(Result.failure(exception))
            }
            else -> {
                Log.e("IMService", "chainJoin throwable message=${exception.message}")
                service.leaveTIMChatGroup(
                        roomId = roomId,
                        isOwner = isOwner,
                        rollback = true
                )
                onCompleteMainThread.invoke(Result.failure(exception))
            }
        }
    }
}
