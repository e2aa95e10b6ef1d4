/*
 * Runs blocks on the main thread through one Handler bound to the main Looper; runOnUiThread
 * behaves exactly like runMain.
 */
package com.obtara.common.tips.internal

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs block now when on the main thread, else posts it there. */
    @JvmStatic
    fun runMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    @JvmStatic
    fun runOnUiThread(block: () -> Unit) = runMain(block)
}
