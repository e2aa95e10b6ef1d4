/*
 * Shows short or long toasts from a string resource or from text. Every variant ends in one
 * private helper. It drops null text, cancels the toast that ToastConfig holds, and then on the
 * main thread builds a new toast with the configured factory, stores it and shows it.
 * ToastConfig.initialize must run first.
 */
package com.obtara.common.tips

import android.widget.Toast
import com.obtara.common.tips.internal.ThreadUtils

/**
 * @desc Toast 管理
 */
@JvmOverloads
fun toast(msg: Int, tag: Any? = null) {
    toast(ToastConfig.context.getString(msg), tag)
}

@JvmOverloads
fun toast(msg: CharSequence?, tag: Any? = null) {
    toast(msg, Toast.LENGTH_SHORT, tag)
}

/** The text as a short toast, called on it ("…".toast()). */
@JvmName("toastText")
fun CharSequence?.toast(tag: Any? = null) = toast(this, tag)

@JvmOverloads
fun longToast(msg: Int, tag: Any? = null) {
    longToast(ToastConfig.context.getString(msg), tag)
}

@JvmOverloads
fun longToast(msg: CharSequence?, tag: Any? = null) {
    toast(msg, Toast.LENGTH_LONG, tag)
}


private fun toast(msg: CharSequence?, duration: Int, tag: Any?) {
    // Null text returns before the cancel, so a toast already on screen stays up.
    msg ?: return

    ToastConfig.getToast()?.cancel()
    ThreadUtils.runMain {
        ToastConfig.setToast(
            ToastConfig.toastFactory.onCreate(
                ToastConfig.context, msg, duration, tag
            )
        )
        ToastConfig.getToast()?.show()
    }
}
