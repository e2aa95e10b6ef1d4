/*
 * Holds four Boolean relationship flags that kotlinx.serialization can encode and decode.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

/**
 * The default values let decoding succeed when any flag is missing.
 */
@Serializable
data class UserRelationBean(
    val isCouple: Boolean = false,//是否是CP
    val isFriend: Boolean = false,//是否是好友
    val isOppositeSex: Boolean = false,//是否是异性
    val isFormCouple: Boolean = false
)
