/*
 * User-info update states; INIT, START and FAILED are singleton objects, and only SUCCEED carries
 * a UserInfo.
 */
package com.obtara.login.state

import com.obtara.base.bean.UserInfo

sealed class UpdateUserInfoState {
    object INIT : UpdateUserInfoState()
    object START : UpdateUserInfoState()
    data class SUCCEED(val userInfo: UserInfo) : UpdateUserInfoState()
    object FAILED : UpdateUserInfoState()
}
