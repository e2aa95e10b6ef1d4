/*
 * Converts dp and sp values to pixels through TypedValue.applyDimension with BaseUtil's display
 * metrics. The getDp and getSp functions are the same conversions in call form, and JvmName keeps
 * the Int and Float overloads apart for Java callers.
 */
package com.obtara.common.ext

import android.util.TypedValue
import com.obtara.common.utils.BaseUtil

/**
 * dp and sp conversions against the application's display metrics.
 */
private fun applyDimension(unit: Int, value: Float): Float =
    TypedValue.applyDimension(unit, value, BaseUtil.getDisplayMetrics())

/**
 * Int results truncate toward zero; for example, at density 2.625, 3.dp is 7.875 and becomes 7.
 */
val Int.dp: Int @JvmName("intDp") get() = applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat()).toInt()

val Float.dp: Float @JvmName("floatDp") get() = applyDimension(TypedValue.COMPLEX_UNIT_DIP, this)

val Int.sp: Int @JvmName("intSp") get() = applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat()).toInt()

val Float.sp: Float @JvmName("floatSp") get() = applyDimension(TypedValue.COMPLEX_UNIT_SP, this)

/** One dp in pixels. */
val dpi: Int get() = 1.dp

fun getDp(value: Int): Int = value.dp

fun getDp(value: Float): Float = value.dp

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

@JvmName("floatGetDp")
fun Float.getDp(): Float = dp

fun getSp(value: Int): Int = value.sp

fun getSp(value: Float): Float = value.sp

@JvmName("intGetSp")
fun Int.getSp(): Int = sp

@JvmName("floatGetSp")
fun Float.getSp(): Float = sp
