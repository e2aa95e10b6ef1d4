/*
 * Finally hook for the leave-mic scope: a non-null throwable, such as one thrown by the request,
 * is logged and forwarded to onFailure; otherwise it does nothing.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

internal class LeaveMicFinally(private val onFailure: (Throwable) -> Unit) :
    (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable?) {
        throwable?.let {
            Log.e("IMService", "joinMic failed, throwable message:${it.message}")
            onFailure(it)
        }
    }
}
