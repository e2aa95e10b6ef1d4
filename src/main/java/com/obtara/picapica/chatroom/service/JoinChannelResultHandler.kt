/*
 * Bridges a join-channel Result callback into a suspended coroutine. A failure resumes it with a
 * JoinChannelException that carries the original message, and a success resumes it with Unit.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import kotlinx.coroutines.CancellableContinuation

internal class JoinChannelResultHandler(private val continuation: CancellableContinuation<Unit>) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Skips resuming a continuation that was already cancelled or resumed.
        if (continuation.isActive) {
            val e: Throwable? = result.exceptionOrNull()
            if (e != null) {
                Log.e("IMService", "joinChannel failed, message:${e.message}")
                continuation.resumeWith(Result.failure(JoinChannelException(e.message)))
            }
            if (result.isSuccess) {
                Log.i("IMService", "joinChannel success")
                continuation.resume(Unit, JoinChannelNoopCancel)
            }

        }
    }

}
