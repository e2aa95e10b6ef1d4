/*
 * Every field has a default, so kotlinx decoding accepts input missing any of the four.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class SimpleRoom(
    var desc: String = "",
    var id: Long = 0,
    var title: String = "",
    var type: Int = 0
)
