/*
 * Wraps one RTC token string, empty unless a value is supplied.
 */
package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.Serializable

@Serializable
data class RtcTokenBean(
    var token: String = ""
)
