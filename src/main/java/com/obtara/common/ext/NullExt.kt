/*
 * Null-branch helpers that are inline, so their blocks may return from the caller, plus function
 * forms that forward to the extensions and a collection size that tolerates null.
 */
package com.obtara.common.ext

/**
 * Runs block only when this is null.
 */
inline fun <T> T?.ifNull(block: () -> Unit) {
    if (this == null) block()
}

/**
 * Runs block on this only when it is not null.
 */
inline fun <T : Any> T?.ifNonNull(block: T.() -> Unit) {
    // Inside block, this is the value smart-cast to non-null T.
    if (this != null) block()
}

/** The same, in the call form that some callers write: ifNull(value) { … }. */
@JvmName("ifNullOf")
inline fun <T> ifNull(value: T?, block: () -> Unit) = value.ifNull(block)

/** The same, in the call form that some callers write: ifNonNull(value) { … }. */
@JvmName("ifNonNullOf")
inline fun <T : Any> ifNonNull(value: T?, block: T.() -> Unit) = value.ifNonNull(block)

/** The size of a collection, 0 for null. */
fun Collection<*>?.size(): Int = this?.size ?: 0
