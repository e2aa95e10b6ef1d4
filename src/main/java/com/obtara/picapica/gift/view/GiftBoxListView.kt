/*
 * Lets a horizontally scrolling RecyclerView keep a gesture while it can still scroll in the
 * finger's direction, and hands the gesture to its parent once it reaches an edge. Each touch is
 * checked before normal dispatch by comparing the current x with the x saved on ACTION_DOWN.
 */
package com.obtara.picapica.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class GiftBoxListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attributeSet, defStyle) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // At the start of a gesture the parent is barred from stealing it, so the list sees
            // the first moves.
            MotionEvent.ACTION_DOWN -> {
                startX = event.x.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a down at x = 100 and a move to x = 60 give −40, a leftward drag, so
                // the list checks whether it can scroll further toward its end. If it cannot, the
                // parent may intercept.
                val diff = event.x.toInt() - startX
                if (diff > 0) {
                    if (canScrollHorizontally(-1)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else if (diff < 0) {
                    if (canScrollHorizontally(1)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    // No horizontal travel since the down event, as in a purely vertical drag,
                    // lets the parent intercept.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private var latestViewPager2: ViewPager2? = null

    private fun getLatestViewPager2(): ViewPager2 {
        return latestViewPager2 ?: findViewPager2(this).apply { latestViewPager2 = this }
    }

    private fun findViewPager2(view: View): ViewPager2 {
        val parent = view.parent
        return if (parent is ViewPager2) {
            parent
        } else {
            findViewPager2(parent as View)
        }
    }

    private var startX = 0
    private var startY = 0
}
