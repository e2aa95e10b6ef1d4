/*
 * Enlarges a view's tap area by installing a touch delegate on a chosen ancestor. The delegate's
 * rectangle is the view's bounds in the ancestor's coordinates, grown by the four margins. If the
 * view has no settled layout yet, the work runs once from a layout-change listener; otherwise it
 * runs at once. Both paths use the platform TouchDelegate from API P up and TouchDelegateCompat
 * below it.
 */
package com.obtara.picapica.chatroom.util

import android.graphics.Rect
import android.os.Build
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

/**
 * 扩大 View 的触摸响应区域
 */
fun View.expandTouchArea(
        ancestor: ViewGroup,
        expandLeft: Int,
        expandTop: Int = expandLeft,
        expandRight: Int = expandLeft,
        expandBottom: Int = expandLeft
) = apply {
    // 如果尺寸还没布局完成的话，需要先加一个监听
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        // Position and size are only valid after layout, so the rectangle is built from the next
        // layout pass.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
            ) {
                // The listener removes itself first, so the delegate is built only once; later
                // layouts don't rebuild it, and the area won't follow the view if it moves.
                view.removeOnLayoutChangeListener(this)

                val location = IntArray(2)
                this@expandTouchArea.getLocationInWindow(location)
                val ancestorLocation = IntArray(2)
                ancestor.getLocationInWindow(ancestorLocation)

                // Subtracting window positions makes the bounds relative to the ancestor. For
                // example, a view at x 120 with width 40 inside an ancestor at x 20, with
                // expandLeft 10, gives a rectangle from 90 to 140 plus expandRight.
                val touchL = location[0] - ancestorLocation[0]
                val touchT = location[1] - ancestorLocation[1]
                val touchR = touchL + this@expandTouchArea.width
                val touchB = touchT + this@expandTouchArea.height

                val rect = Rect().apply {
                    this.top = touchT - expandTop
                    this.bottom = touchB + expandBottom
                    this.left = touchL - expandLeft
                    this.right = touchR + expandRight
                }
                // An ancestor holds a single delegate, so expanding two children of the same
                // ancestor leaves only the last one expanded.
                ancestor.touchDelegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    TouchDelegate(rect, view)
                } else {
                    TouchDelegateCompat(rect, view)
                }
            }
        })
        // The listener does the work later, so the immediate path below is skipped.
        return@apply
    }

    val intArray = IntArray(2)
    getLocationInWindow(intArray)
    val left = intArray[0]
    val top = intArray[1]

    val intArray2 = IntArray(2)
    ancestor.getLocationInWindow(intArray2)
    val left2 = intArray2[0]
    val top2 = intArray2[1]

    val touchL = left - left2
    val touchT = top - top2
    val touchR = touchL + width
    val touchB = top - top2 + height

    ancestor.touchDelegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TouchDelegate(
                Rect().apply {
                    this.top = touchT - expandTop
                    bottom = touchB + expandBottom
                    this.left = touchL - expandLeft
                    right = touchR + expandRight
                },
                this
        )
    } else {
        TouchDelegateCompat(
                Rect().apply {
                    this.top = touchT - expandTop
                    bottom = touchB + expandBottom
                    this.left = touchL - expandLeft
                    right = touchR + expandRight
                },
                this

        )
    }
}
