/*
 * Models an RTC token reply, with a status code, a message and a token payload, parsed from JSON
 * by Gson.
 */
package com.obtara.picapica.chatroom.bean

import com.google.gson.GsonBuilder
import kotlinx.serialization.Serializable

@Serializable
data class RtcTokenResp(
    var code: Int,
    var message: String,
    var data: RtcTokenBean
) {
    /**
     * Only code 0 counts as success.
     */
    val isSuccess: Boolean
        get() = 0 == code

    companion object {
        fun from(json: String): RtcTokenResp =
            GsonBuilder().setPrettyPrinting().create().fromJson(json, RtcTokenResp::class.java)
    }
}
