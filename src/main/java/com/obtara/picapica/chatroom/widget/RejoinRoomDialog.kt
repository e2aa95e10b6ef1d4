/*
 * Shows a SimpleDialog titled with the tip_owner_recover_room string, whose OK button invokes
 * onOkClick and then dismisses the dialog; the base setup in super.initView runs before either is
 * set.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.DialogSimpleBinding

class RejoinRoomDialog(
    private val context: Context,
    private val onOkClick: () -> Unit,
) : SimpleDialog(context) {
    override fun initView(binding: DialogSimpleBinding) {
        super.initView(binding)
        binding.title.setText(R.string.tip_owner_recover_room)
        binding.ok.onSingleClick {
            onOkClick.invoke()
            dialog.dismiss()
        }
    }
}
