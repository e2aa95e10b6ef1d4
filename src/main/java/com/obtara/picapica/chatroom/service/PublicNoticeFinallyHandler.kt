/*
 * A completion handler for an AndroidScope that ignores the scope: a non-null throwable goes to
 * the given failure handler and its message is then logged, while a null throwable does nothing.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

private class PublicNoticeFinallyHandler(private val onFailure: (Throwable) -> Unit) :
    (AndroidScope, Throwable?) -> Unit {

    override fun invoke(scope: AndroidScope, it: Throwable?) {
        it?.let {
            onFailure(it)
            Log.i(
                "IMService",
                "updatePublicNotice failed message=${it.message}"
            )
        }
    }
}
