// Stand-in for the IM UI kit's chat module (tuichat), which isn't served: its log, to Android's.
package com.tencent.qcloud.tuikit.tuichat.util

import android.util.Log

object TUIChatLog {
    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
