/*
 * Describes one interaction notification decoded by kotlinx.serialization; every field has a
 * default, so keys missing from the JSON still decode.
 */
package com.obtara.picapica.message.bean

import com.obtara.base.bean.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys contentPre, contentNext and content_deleted fill contentType, content and
 * isContentDeleted.
 */
@Serializable
data class InteractNotifyItem(
    val id: Long = -1,
    val momentId: Long = 0, //Moment的id
    @SerialName("contentPre")
    val contentType: String = "",
    @SerialName("contentNext")
    val content: String = "",
    val target: String = "",
    val targetId: Long = -1,
    @SerialName("content_deleted")
    val isContentDeleted: Boolean = false,
    val owner: User? = null,
    val postAt: String = ""
)
