/*
 * Requests the bind-phone flow handles: send a code to a phone (module defaults to bind_phone),
 * bind a phone with a code, or relate two user ids.
 */
package com.obtara.login.bind

import com.obtara.common.base.intf.IUiIntent

sealed class BindPhoneUIIntent :IUiIntent{
    data class GetCode(val phone:String, val module:String ="bind_phone") : BindPhoneUIIntent()
    data class BindPhone(val phone:String,val code:String) : BindPhoneUIIntent()
    data class RelateBind(val fromUserId: Long,val toUserId: Long) : BindPhoneUIIntent()
}
