/*
 * Fills SimpleDialog's title, description and two buttons; each button closes the dialog and then
 * runs its callback.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.DialogSimpleBinding

/**
 * The microphone permission was refused: [onCancel] when the user lets it be, [onSettings] when
 * they go to the app's settings to grant it.
 */
class PermissionRejectDialog(
    context: Context,
    private val onCancel: () -> Unit,
    private val onSettings: () -> Unit,
) : SimpleDialog(context) {
    /**
     * Unlike OwnerLeaveTipDialog, this does not call super.initView, so all the button handling
     * comes from here.
     */
    override fun initView(binding: DialogSimpleBinding) {
        binding.title.setText(R.string.title_permission_reject)
        binding.desc.setText(R.string.desc_permission_reject)
        binding.cancel.onSingleClick {
            // Dismissing first means the callback runs with the dialog already closing, for
            // example while the settings screen opens.
            dialog.dismiss()
            onCancel()
        }
        binding.ok.onSingleClick {
            dialog.dismiss()
            onSettings()
        }
    }
}
