/*
 * Shows a centered confirmation dialog for an incoming mic invitation, with the owner's avatar and
 * the tips text from checkMicBean. The CommonDialog is configured once at construction, and its
 * binding listener wires the buttons through initView. show stores the join callback and displays
 * the dialog. Each button answers the signalling invitation identified by inviteID and then
 * dismisses.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.tencent.imsdk.v2.V2TIMManager
import com.obtara.base.bean.User
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.bean.CheckMicBean
import com.obtara.picapica.chatroom.databinding.DialogJoinMicByInviteBinding

class JoinMicByInviteDialog(
    private val context: Context,
    private val inviteID: String,
    private val owner: User,
    private val checkMicBean: CheckMicBean
) {

    /**
     * Set by show; ok runs it after sending the accept.
     */
    private var onJoinMic: (() -> Unit) = {}

    fun initView(binding: DialogJoinMicByInviteBinding) {
        Glide.with(context).load(owner.avatar.medium).into(binding.avatar)
        binding.desc.text = checkMicBean.tips
        binding.cancel.onSingleClick {
            // Reject is sent with empty data and no result callback, so the dialog closes whatever
            // the outcome.
            V2TIMManager.getSignalingManager().reject(inviteID, "", null)
            dialog.dismiss()
        }
        binding.ok.onSingleClick {
            // No result callback is given, so onJoinMic runs without waiting for the accept to
            // complete.
            V2TIMManager.getSignalingManager().accept(inviteID, "", null)
            onJoinMic.invoke()
            dialog.dismiss()
        }
    }

    private val dialog = CommonDialog().apply {
        dialogOptions.apply {
            layoutId = R.layout.dialog_join_mic_by_invite
            // initView reads the outer dialog property, so this listener must not run before
            // construction has assigned it.
            bindingListener = { viewGroup, dialog ->
                DataBindingUtil.inflate<DialogJoinMicByInviteBinding>(
                    LayoutInflater.from(context),
                    layoutId,
                    viewGroup,
                    false
                ).apply {
                    setVariable(BR.data, "")
                    // Here dialog is the listener's parameter, which shadows the outer property.
                    lifecycleOwner = dialog
                    initView(this)
                    dialog.dialogBinding = this
                }.root
            }
            unLeak = true
            width = getDp(272)
        }
    }

    fun show(manager: FragmentManager, onJoinMic: (() -> Unit) = {}) {
        this.onJoinMic = onJoinMic
        dialog.showOnWindow(manager, DialogGravity.CENTER_CENTER, com.obtara.common.R.style.AlphaEnterExitAnimation)
    }
}
