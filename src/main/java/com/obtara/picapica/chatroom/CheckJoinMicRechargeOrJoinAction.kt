/*
 * Confirm action for the invite dialog. It joins the mic for guider, diamond and mic_coupon
 * causes, passing true as the second argument, and starts a recharge when the cause is recharge.
 */
package com.obtara.picapica.chatroom

import android.util.Log
import com.obtara.picapica.chatroom.bean.CheckMicBean

internal class CheckJoinMicRechargeOrJoinAction(
        val checkMicBean: CheckMicBean,
        val fragment: ChatroomFragment,
        val micIndex: Int,
        val inviteId: String) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Any other causeType does nothing.
        when (checkMicBean.causeType) {
            "guider", "diamond", "mic_coupon" -> {
                fragment.joinMicAfterCheck(checkMicBean.micPos, true)
            }
            "recharge" -> {
                Log.i(fragment.TAG, "余额不够，需要充值")
                fragment.recharge(micIndex, inviteId)
            }
        }
    }

}
