/*
 * Login flow states; every state except INIT carries the login type, and only SUCCEED also carries
 * a UserInfo.
 */
package com.obtara.login.state

import com.obtara.base.bean.UserInfo

sealed class LoginState {
    object INIT : LoginState()
    data class START(val loginType: String) : LoginState()
    data class SUCCEED(val loginType: String, val userInfo: UserInfo) : LoginState()
    data class FAILED(val loginType: String) : LoginState()
}
