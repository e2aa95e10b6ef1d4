/*
 * Finally handler for the mic-join scope. On a non-null error it logs the message, calls leaveMic
 * on the service's liveChat, and then passes the error to onFailure.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

internal class JoinMicFinally(private val service: IMService, private val onFailure: (Throwable) -> Unit) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        if (e != null) {
            Log.e("IMService", "joinMic failed, throwable message:${e.message}")
            service.liveChat.leaveMic()
            onFailure.invoke(e)
        }
    }
}
