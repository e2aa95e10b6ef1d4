/*
 * Answers screen sizes in pixels from the context's display metrics. System bar heights come from
 * the framework dimensions status_bar_height and navigation_bar_height.
 */
package com.obtara.common.utils

import android.annotation.SuppressLint
import android.content.Context

object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = dimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = dimen(context, "navigation_bar_height")

    /** A dimension of the framework's own resources, 0 when it has none of that name. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun dimen(context: Context, name: String): Int {
        // getIdentifier answers 0 when no such resource exists, which is why the check is id > 0.
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
