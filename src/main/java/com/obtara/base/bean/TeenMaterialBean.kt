/*
 * Read-only serializable record of three strings, each defaulting to empty when missing from
 * input.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class TeenMaterialBean(
    val cover: String = "",
    val title: String = "",
    val url: String = ""
)
