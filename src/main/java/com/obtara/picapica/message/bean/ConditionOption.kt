/*
 * Serializable selectable option; its defaults are an empty label, value -1 and unselected.
 */
package com.obtara.picapica.message.bean

import kotlinx.serialization.Serializable

@Serializable
data class ConditionOption(
    val label: String = "",
    val value: Int = -1,
    var selected:Boolean = false
)
