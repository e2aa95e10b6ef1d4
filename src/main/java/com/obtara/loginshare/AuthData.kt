/*
 * Holds the credential one login yields; the private constructor forces callers through a
 * per-platform factory that sets only that platform's fields and leaves the others empty.
 */
package com.obtara.loginshare

import com.google.gson.annotations.SerializedName

class AuthData private constructor(
    @SerializedName("token") var token: String = "",
    @SerializedName("openId") var openId: String = "",
    @SerializedName("code") var code: String = "",
) {
    companion object {
        fun ofUmeng(token: String): AuthData {
            return AuthData(token = token)
        }

        fun ofWechat(openId: String, code: String): AuthData {
            return AuthData(openId = openId, code = code)
        }

        fun ofQQ(openId: String, token: String): AuthData {
            return AuthData(token = token, openId = openId)
        }
    }
}
