/*
 * Serializable wrapper whose only field is the area string, handled by kotlinx.serialization.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class AreaResp(
    val area: String
)
