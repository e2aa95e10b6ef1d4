/*
 * Pairs two nullable SimpleUser values with intimacy and level data; every field has a default, so
 * kotlinx decoding accepts omitted keys.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class Couple(
    var id: Long = 0L, var createAt: String = "", var intimacy: Int = 0,
    var title: String = "", var level: Int = 0, var levelName: String = "",
    var toUser: SimpleUser? = null, var user: SimpleUser? = null
)
