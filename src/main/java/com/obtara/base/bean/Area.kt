/*
 * Serializable tree node; the nullable ch list nests child Area values to any depth.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class Area(
    val c: String,
    val n: String,
    val ch: List<Area>?
)
