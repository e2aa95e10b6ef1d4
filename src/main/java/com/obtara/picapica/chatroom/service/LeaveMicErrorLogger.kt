/*
 * Error handler that only logs the throwable's message under the IMService tag.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

private object LeaveMicErrorLogger : (Throwable) -> Unit {


    override fun invoke(it: Throwable) {
        Log.e("IMService", "leaveMic exception=${it.message}")
    }
}
