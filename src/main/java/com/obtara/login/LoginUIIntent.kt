/*
 * Defines the login screen's intents; Login carries a type plus optional tokens, each empty by
 * default.
 */
package com.obtara.login

import com.obtara.common.base.intf.IUiIntent

sealed class LoginUIIntent : IUiIntent {
    /**
     * 登录
     */
    data class Login(
        val type: String,
        val uVerifyToken: String = "",
        val oauthOpenId: String = "",
        val oauthCode: String = "",
        val oauthToken: String = ""
    ) : LoginUIIntent()
}
