/*
 * Describes a like record that kotlinx serialization can decode.
 */
package com.obtara.picapica.moment.bean

import com.obtara.base.bean.User
import kotlinx.serialization.Serializable

/**
 * Java serialization of this object also requires the User type to be java.io.Serializable.
 */
@Serializable
data class LikeResp(
    val createdAt: String,
    val id: Long,
    val owner: User,
    val target: String,
    val targetId: Long,
    val userId: Long
) : java.io.Serializable
