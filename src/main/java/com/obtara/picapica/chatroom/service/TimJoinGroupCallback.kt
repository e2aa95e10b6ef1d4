/*
 * Bridges the IM SDK's join-group callback into a suspended coroutine. onSuccess resumes it with a
 * successful Result. onError resumes it with a failure holding the localized room-closed text,
 * while the SDK code and message are only logged.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.tencent.imsdk.v2.V2TIMCallback
import com.obtara.picapica.chatroom.R

import kotlin.Result
import kotlin.Unit

import kotlinx.coroutines.CancellableContinuation

class TimJoinGroupCallback(
    private val continuation: CancellableContinuation<Result<Unit>>,
    private val service: IMService
) : V2TIMCallback {
    override fun onSuccess() {
        // Skips continuations that were cancelled or already resumed, since resuming twice throws.
        if (continuation.isActive) {
            Log.i(
                "IMService", "joinTimChatGroup success"
            )
            // The second argument is the onCancellation handler, which is a no-op here.
            continuation.resume(Result.success(Unit), TimJoinOnSuccessIgnore)
        }
    }

    override fun onError(code: Int, message: String) {
        if (continuation.isActive) {
            Log.e("IMService", "joinTimChatGroup failed code:$code message:$message")
            continuation.resume(
                Result.failure(Throwable(service.getString(R.string.tip_room_closed))),
                TimJoinOnErrorIgnore
            )
        }
    }

}
