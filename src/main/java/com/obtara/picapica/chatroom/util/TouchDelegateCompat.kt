package com.obtara.picapica.chatroom.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** The TouchDelegate used before Android P, where the platform one is taken as it is. */
class TouchDelegateCompat(bounds: Rect, delegateView: View) : TouchDelegate(bounds, delegateView)
