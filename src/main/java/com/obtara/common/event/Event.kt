/*
 * Pairs a value of any type with an optional string tag, null by default.
 */
package com.obtara.common.event

class Event<T>(
    val event: T,
    val tag: String? = null
)
