/*
 * Turns a failure callback into a scope error handler that logs the failed audience page number
 * before forwarding the throwable.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

private class FetchAudiencesFailureHandler(
    private val page: Int,
    private val onFailure: (Throwable) -> Unit
) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        // A null throwable means there is no error, so nothing is logged or forwarded.
        e ?: return
        Log.i("IMService", "fetchAudiences failed page=$page message=${e.message}")
        onFailure(e)
    }
}
