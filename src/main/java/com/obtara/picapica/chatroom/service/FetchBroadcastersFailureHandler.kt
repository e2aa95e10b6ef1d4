/*
 * Adapts a broadcaster failure callback into a scope error handler that skips null errors, logs
 * the message, then forwards the throwable.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

private class FetchBroadcastersFailureHandler(
    private val onFailure: (Throwable) -> Unit
) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        e ?: return
        Log.i("IMService", "fetchBroadcasters failed message=${e.message}")
        onFailure(e)
    }
}
