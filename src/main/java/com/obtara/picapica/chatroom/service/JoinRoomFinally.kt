/*
 * Adapts a scope's finally hook for joining a room: a non-null throwable is logged and passed to
 * onFailure, and a clean finish does nothing.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

internal class JoinRoomFinally(private val onFailure: (Throwable) -> Unit) :
    (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable?) {
        throwable?.let {
            Log.e("IMService", "joinRoom failed, throwable message:${it.message}")
            onFailure(it)
        }
    }
}
