/*
 * Serializable response pairing a couple with its room; either part may be null or missing when
 * decoded.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class CoupleResp(
    var couple: Couple? = null,
    var house: CoupleHouse? = null
)
