package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.Serializable

/**
 * 上麦返回的数据
 */
@Serializable
data class JoinMicBean(
    var result: Boolean = false,
    var micPos: Int = -1,
    var toast: String = "",
    var cost: Int = 0,
) {
    // cost is not part of the hash
    override fun hashCode(): Int = (result.hashCode() * 31 + micPos) * 31 + toast.hashCode()

    override fun equals(other: Any?) = false
}
