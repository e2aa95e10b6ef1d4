/*
 * Handles the result of a first mic-join step. A failure is logged and sent to onFailure. On
 * success it launches a scope that runs joinMicAndNotify, and JoinMicFinally handles any error
 * that scope throws.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.utils.scope

internal class JoinMicCallback(
    private val onFailure: (Throwable) -> Unit,
    private val roomId: Int,
    private val myUid: Int,
    private val micPosition: Int,
    private val service: IMService,
    private val onSuccess: (String) -> Unit,
    private val byInvite: Boolean
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        result.exceptionOrNull()?.let {
            Log.e("IMService", "joinMic failed, message:${it.message}")
            onFailure.invoke(it)
        }
        if (result.isSuccess) {
            // Errors thrown inside this scope reach JoinMicFinally rather than the onFailure call
            // above.
            scope {
                joinMicAndNotify(roomId, myUid, micPosition, service, onSuccess, onFailure, byInvite)
            }.`finally`(JoinMicFinally(service, onFailure))
        }
    }

}
