package com.obtara.common.ext

/**
 * Runs block only when value is null.
 */
inline fun <T> ifNull(value: T?, block: () -> Unit) {
    if (value == null) block()
}

/**
 * Runs block on value only when it is not null.
 */
inline fun <T : Any> ifNonNull(value: T?, block: T.() -> Unit) {
    if (value != null) value.block()
}

/** The size of a collection, 0 for null. */
fun Collection<*>?.size(): Int = this?.size ?: 0
