/*
 * Turns on the dim flag in the popup window's own layout params and pushes them through the
 * WindowManager. It returns without change when the content has no root or the root carries no
 * WindowManager.LayoutParams.
 */
package com.obtara.picapica.chatroom.util

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Dims what lies behind the showing [popup] by [amount] (0 none, 1 black). Call after showing it:
 * the popup's window exists only then.
 */
fun dimBehind(popup: PopupWindow, amount: Float) {
    val root = popup.contentView?.rootView ?: return
    val params = root.layoutParams as? WindowManager.LayoutParams ?: return
    params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    params.dimAmount = amount
    val windowManager = root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.updateViewLayout(root, params)
}
