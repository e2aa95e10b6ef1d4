/*
 * Registered on a RecyclerView as an item touch listener, it sets the parent's disallow-intercept
 * flag when a gesture starts and lifts it when the gesture ends.
 */
package com.obtara.base.helper

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a swipe that starts on the list inside the list: while a finger is down, the parents (a
 * pager, a refresh layout) are asked not to take the gesture over. It never consumes the events
 * itself, so the list scrolls and its rows get their clicks as usual.
 */
class DisallowParentSwipeOnItemTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            // The parent passes the request on up its own chain, so outer pagers and refresh
            // layouts are covered too.
            MotionEvent.ACTION_DOWN -> rv.parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> rv.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
