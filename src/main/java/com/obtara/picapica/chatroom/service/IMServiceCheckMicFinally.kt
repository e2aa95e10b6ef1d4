/*
 * A finally handler for the mic check: a non-null throwable is logged and passed to onError, and
 * normal completion (null) does nothing.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

internal class IMServiceCheckMicFinally(
    private val onError: (throwable: Throwable) -> Unit
) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable?) {
        throwable?.let {
            Log.i("IMService", "checkMic failed message=${it.message}")
            onError.invoke(it)
        }
    }
}
