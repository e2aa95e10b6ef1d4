/*
 * Decides what to do once a mic-qualification check result arrives. With a non-empty inviteId it
 * shows an invite dialog whose confirm action is CheckJoinMicRechargeOrJoinAction. Otherwise it
 * branches on causeType to join at once, start a recharge, or show a self-join dialog, unless the
 * user has turned off the coin notice.
 */
package com.obtara.picapica.chatroom

import android.util.Log
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.picapica.chatroom.bean.CheckMicBean
import com.obtara.picapica.chatroom.widget.JoinMicByInviteDialog
import com.obtara.picapica.chatroom.widget.JoinMicDialogBySelfDialog

internal class CheckJoinMicQualificationAction(
        val inviteId: String,
        val fragment: ChatroomFragment,
        val micIndex: Int) : (CheckMicBean) -> Unit {

    override fun invoke(checkMicBean: CheckMicBean) {
        if (inviteId.isNotEmpty()) {
            // With no room owner there is no inviter to show, so the invite path stops without any
            // feedback.
            val inviteUser = fragment.service?.roomInfo?.owner ?: return
            JoinMicByInviteDialog(fragment.requireContext(), inviteId, inviteUser, checkMicBean)
                    .show(fragment.parentFragmentManager, CheckJoinMicRechargeOrJoinAction(checkMicBean, fragment, micIndex, inviteId))
        } else {
            // A causeType other than the listed values matches no branch, so nothing happens.
            when (checkMicBean.causeType) {
                "guider", "mic_coupon" -> {
                    fragment.joinMicAfterCheck(checkMicBean.micPos)
                }
                "recharge" -> {
                    Log.i(fragment.TAG, "余额不够，需要充值")
                    fragment.recharge(micIndex, inviteId)
                }
                "diamond" -> {
                    // The flag is read as a boxed Boolean, so an absent key yields null, and the
                    // next line treats that as false.
                    val notNotifyFeightCoin = Serialize.mmkv.deserialize(Boolean::class.javaObjectType, "chatroom_join_mic_do_not_notify_coins")
                    val joinMicDoNotNotifyCoins = notNotifyFeightCoin ?: false

                    // When the opt-out flag is set, the dialog is skipped and the join goes ahead
                    // at once.
                    if (joinMicDoNotNotifyCoins) {
                        fragment.joinMicAfterCheck(checkMicBean.micPos)
                        return
                    }

                    JoinMicDialogBySelfDialog(fragment.requireContext(), checkMicBean)
                            .show(fragment.parentFragmentManager, CheckJoinMicSelfDialogAction(fragment, checkMicBean))
                }
            }
        }
    }
}
