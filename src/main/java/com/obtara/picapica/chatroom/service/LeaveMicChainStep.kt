/*
 * Handles a prior step's Result. A failure is logged and handed to onFailure. A success runs
 * leaveMicRequest inside scope, whose LeaveMicFinally hook forwards any thrown error to the same
 * onFailure.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.utils.scope
import com.obtara.picapica.chatroom.util.LeaveMicReason

import kotlin.Result

internal class LeaveMicChainStep(
    private val onFailure: (Throwable) -> Unit,
    private val roomId: Int,
    private val myUid: Int,
    private val reason: LeaveMicReason,
    private val service: IMService,
    private val onSuccess: () -> Unit
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        result.exceptionOrNull()?.apply {
            Log.e("IMService", "leaveMic failed, message:${this.message}")
            onFailure(this)
        }
        if (result.isSuccess) {
            // leaveMicRequest is a suspend function, so it must run inside this scope block.
            scope {
                leaveMicRequest(roomId, myUid, reason, service, onSuccess, onFailure)
            }.finally_(LeaveMicFinally(onFailure))
        }
    }

}
