/*
 * Shows a SimpleDialog titled with the tip_confirm_quit_room string, whose OK button runs
 * onConfirm and then dismisses the dialog; the base setup in super.initView runs before either is
 * set.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.DialogSimpleBinding

class QuitRoomConfirmDialog(
    private val context: Context,
    private val onConfirm: () -> Unit,
) : SimpleDialog(context) {
    override fun initView(binding: DialogSimpleBinding) {
        super.initView(binding)
        binding.title.setText(R.string.tip_confirm_quit_room)
        binding.ok.onSingleClick {
            onConfirm()
            dialog.dismiss()
        }
    }
}
