/*
 * Shows a centered confirmation dialog before the user joins a mic on their own, showing the tips
 * text from checkMicBean. Only ok runs the join callback that show stored, and cancel just closes
 * the dialog. A do-not-notify toggle saves its checkbox state to KVCache under KEY_DO_NOT_NOTIFY
 * as soon as it is tapped. Nothing in this class reads that key back.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.serialize.KVCache
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.bean.CheckMicBean
import com.obtara.picapica.chatroom.databinding.DialogJoinMicBySelfBinding

class JoinMicDialogBySelfDialog(
    private val context: Context,
    private val checkMicBean: CheckMicBean
) {

    companion object {

        /**
         * Key under which the boolean chosen by the do-not-notify toggle is persisted.
         */
        const val KEY_DO_NOT_NOTIFY = "chatroom_join_mic_do_not_notify_coins"
    }

    /**
     * Holds the callback passed to show, so show must run before ok can trigger it.
     */
    private var onJoinMic: (() -> Unit) = {}

    fun initView(binding: DialogJoinMicBySelfBinding) {
        binding.desc.text = checkMicBean.tips
        binding.cancel.onSingleClick {
            dialog.dismiss()
        }
        binding.ok.onSingleClick {
            onJoinMic.invoke()
            dialog.dismiss()
        }
        // Tapping the row flips the checkbox by hand and saves the new value at once, so the
        // choice is kept even if the user then cancels. For example, an unchecked box becomes
        // checked and true is stored.
        binding.doNotNotify.onSingleClick {
            val value = binding.checkbox.isChecked.not()
            binding.checkbox.isChecked = value
            KVCache.set(KEY_DO_NOT_NOTIFY, value)
        }
    }

    private val dialog = CommonDialog().apply {
        dialogOptions.apply {
            layoutId = R.layout.dialog_join_mic_by_self
            // initView reads the outer dialog property, so this listener must not run before
            // construction has assigned it.
            bindingListener = { viewGroup, dialog ->
                DataBindingUtil.inflate<DialogJoinMicBySelfBinding>(
                    LayoutInflater.from(context),
                    layoutId,
                    viewGroup,
                    false
                ).apply {
                    setVariable(BR.data, "")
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
