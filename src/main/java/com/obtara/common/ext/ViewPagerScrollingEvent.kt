/*
 * Holds one scroll step: start page, target page, pixel offset, progress.
 */
package com.obtara.common.ext

data class ViewPagerScrollingEvent(
    val initialPosition: Int,
    val targetPosition: Int,
    val offsetPixels: Int,
    val progress: Float
)
