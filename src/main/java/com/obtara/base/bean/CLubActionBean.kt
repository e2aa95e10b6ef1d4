/*
 * Serializable value holding one afterLink string, empty when the input omits it.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class CLubActionBean(
    val afterLink: String = ""
)
