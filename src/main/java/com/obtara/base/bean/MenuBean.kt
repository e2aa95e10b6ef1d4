/*
 * Serializable menu entry whose fields default to empty strings, so keys missing from input decode
 * as empty.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class MenuBean(
    val link:String? = "",
    val title:String? = "",
    val icon:String? = "",
    val type:String? = ""
)
