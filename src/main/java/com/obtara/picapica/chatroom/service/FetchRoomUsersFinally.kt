/*
 * Finally handler for a scope. On a non-null error it logs the message and passes the error to
 * onFailure.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

internal class FetchRoomUsersFinally(private val onFailure: (Throwable) -> Unit) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        // A null error means the scope completed normally, so nothing runs.
        if (e != null) {
            Log.i("IMService", "fetchRoomUsers failed message=${e.message}")
            onFailure.invoke(e)
        }
    }
}
