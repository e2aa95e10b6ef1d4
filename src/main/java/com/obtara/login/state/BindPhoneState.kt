/*
 * Models a phone-binding request as idle, in progress, succeeded with its BindPhoneBean, or
 * failed.
 */
package com.obtara.login.state

import com.obtara.login.bean.BindPhoneBean

sealed class BindPhoneState {
    object INIT : BindPhoneState()
    object START : BindPhoneState()
    data class SUCCEED(val bindPhoneBean: BindPhoneBean) : BindPhoneState()
    object FAILED : BindPhoneState()
}
