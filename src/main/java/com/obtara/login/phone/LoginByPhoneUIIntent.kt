package com.obtara.login.phone

import com.obtara.common.base.intf.IUiIntent

/**
 * Closed set of intents, so a when over them can be exhaustive. Login needs only type; fields a
 * login type doesn't use stay empty strings, never null.
 */
sealed class LoginByPhoneUIIntent : IUiIntent {

    /**
     * 获取验证码
     */
    data class GetCode(val phone: String, val module: String = "login") :
        LoginByPhoneUIIntent()

    /**
     * 登录请求
     *
     * @param type String
     * @param phone String
     * @param identity String
     * @param code String
     * @param password String
     * @param uVerifyToken String
     * @param oauthOpenId String
     * @param oauthCode String
     * @param oauthToken String
     */
    data class Login(
        val type: String, val phone: String = "", val code: String = "",
        val identity: String = "",
        val password: String = "",
        val uVerifyToken: String = "",
        val oauthOpenId: String = "",
        val oauthCode: String = "",
        val oauthToken: String = ""
    ) : LoginByPhoneUIIntent()
}
