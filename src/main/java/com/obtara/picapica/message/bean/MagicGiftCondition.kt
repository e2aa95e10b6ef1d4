/*
 * Serializable label, name and options, each defaulting to empty when absent from decoded input.
 */
package com.obtara.picapica.message.bean

import kotlinx.serialization.Serializable

@Serializable
data class MagicGiftCondition(
    val label: String = "",
    val name: String = "",
    val options: List<ConditionOption> = emptyList()
)
