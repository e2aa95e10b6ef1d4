/*
 * Holds a numeric code and message that are read from JSON with Gson.
 */
package com.obtara.picapica.chatroom.bean

import com.google.gson.GsonBuilder

/**
 * 上麦返回的结果
 */
data class Response(var code: Int, var message: String) {
    override fun equals(other: Any?) = false
    val isSuccess get() = code == 0

    companion object {
        /**
         * Builds a new Gson instance on each call; pretty printing changes only output, not
         * parsing.
         */
        fun from(json: String): Response = GsonBuilder().setPrettyPrinting().create()
            .fromJson(json, Response::class.java)
    }

}
