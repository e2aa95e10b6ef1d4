/*
 * Maps RxBinding page scroll events to events that name the page where the drag started, the page
 * it is heading toward and a 0–1 progress. Two variables in the closure keep state between events,
 * and every subscriber to one returned Observable shares them. A value of -1 means no gesture has
 * begun yet.
 */
package com.obtara.common.ext

import androidx.viewpager2.widget.ViewPager2

import com.jakewharton.rxbinding4.viewpager2.pageScrollEvents

import io.reactivex.rxjava3.core.Observable

fun ViewPager2.pageScrollingEvents() : Observable<ViewPagerScrollingEvent>{
    var initialPosition = -1 // 开始滑动时对应的位置
    var scrollToPreviousPage = false // 是否向后翻页
    return this.pageScrollEvents()
        .map {
            // The start page is taken once, at the first event of a gesture.
            if (initialPosition == -1) {
                initialPosition = this@pageScrollingEvents.currentItem
            }
            when (initialPosition) {
                // The reported position is one past the start, so the page has been reached. The
                // event gets progress 1 and the state resets.
                it.position - 1 -> { // 一直向前滑动的场景
                    initialPosition = -1
                    ViewPagerScrollingEvent(
                        initialPosition = it.position - 1,
                        targetPosition = it.position,
                        offsetPixels = it.positionOffsetPixels,
                        progress = 1f
                    )
                }
                // Dragging back: with start 3, position 2 and offset 0.3, the progress toward page
                // 2 is 0.7. The state resets only once the offset settles at 0.
                it.position + 1 -> { // 在两个页面中来回滑动的场景
                    scrollToPreviousPage = true
                    if (it.positionOffset == 0f) { // 手指离开屏幕时
                        initialPosition = -1
                    }
                    val progress = 1 - it.positionOffset
                    ViewPagerScrollingEvent(
                        initialPosition = it.position + 1,
                        targetPosition = it.position,
                        offsetPixels = it.positionOffsetPixels,
                        progress = progress.toFloat()
                    )
                }
                else -> {
                    // 开始向前滑动，手指离开屏幕（特殊情况）
                    if (scrollToPreviousPage && it.positionOffset == 0f) {
                        // A backward drag has settled here, so the target is the previous page.
                        initialPosition = -1 // 只有手指离开屏幕了才需要重置
                        ViewPagerScrollingEvent(
                            initialPosition = it.position,
                            targetPosition = it.position - 1,
                            offsetPixels = it.positionOffsetPixels,
                            progress = it.positionOffset
                        )
                    } else {
                        // 通常情况
                        scrollToPreviousPage = false
                        // Forward drag: with position 2 and offset 0.4, the event is 2→3 with
                        // progress 0.4.
                        ViewPagerScrollingEvent(
                            initialPosition = it.position,
                            targetPosition = it.position + 1,
                            offsetPixels = it.positionOffsetPixels,
                            progress = it.positionOffset
                        )
                    }
                }
            }
        }
}
