/*
 * Shows short toasts on the main thread.
 */
package com.obtara.net.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.obtara.net.NetConfig

object TipUtils {

    /** Shows [message] as a short toast, from any thread; blank text shows nothing. */
    fun toast(message: CharSequence?) {
        if (message.isNullOrBlank()) return
        val context = NetConfig.appOrNull ?: return
        // Posting to the main looper lets background threads toast; the text appears later, not
        // before toast returns.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
