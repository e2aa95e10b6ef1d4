/*
 * Finally handler for a scope. A non-null error is passed to onFailure first, and then its message
 * is logged.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

internal class FetchUserInfoFinally(private val onFailure: (Throwable) -> Unit) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        if (e != null) {
            // If onFailure throws, the log line below never runs.
            onFailure.invoke(e)
            Log.i("IMService", "fetchUserInfo failed message=${e.message}")
        }
    }
}
