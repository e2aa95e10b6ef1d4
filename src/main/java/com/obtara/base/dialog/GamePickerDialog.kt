/*
 * Shows a bottom-anchored picker dialog for a game preset and reports the chosen result through
 * gameSelect. The first show builds a CommonDialog whose binding listener inflates the layout and
 * seeds the picker with the preset, and whose convert listener wires the cancel and complete
 * buttons. Both buttons go through close, which dismisses the dialog and clears the field, so the
 * next show builds a fresh dialog from the preset passed then.
 */
package com.obtara.base.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.obtara.base.bean.GamePreset
import com.obtara.base.databinding.DialogGamePickerBinding
import com.obtara.base.databinding.DialogLivePlacePickerBinding
import com.obtara.common.BR
import com.obtara.common.R
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.utils.ScreenUtils

class GamePickerDialog {

    /**
     * Null until show builds it and again after close; show checks this to decide whether to
     * rebuild.
     */
    private var dialog: CommonDialog? = null

    var binding: DialogLivePlacePickerBinding? = null
    /**
     * Called with the picker's result only when complete is tapped, never on cancel.
     */
    var gameSelect: ((GamePreset) -> Unit)? = null

    fun show(activity: FragmentActivity, gamePreset: GamePreset) {
        // The preset is read only when the dialog is built, so a repeated show while the dialog
        // still exists keeps the earlier preset.
        if (dialog == null) {
            initDialog(activity, gamePreset)
        }
        dialog?.showOnWindow(activity.supportFragmentManager, DialogGravity.CENTER_BOTTOM, R.style.BottomTransAlphaADAnimation)
    }

    private fun initDialog(activity: FragmentActivity, gamePreset: GamePreset) {
        val commonDialog = CommonDialog()
        commonDialog.dialogOptions.run {
            layoutId = com.obtara.base.R.layout.dialog_game_picker
            // The full screen width lets the bottom-anchored dialog span edge to edge.
            width = ScreenUtils.getScreenWidth(activity)
            unLeak = true
            val inflater = LayoutInflater.from(activity)
            // Inflates the layout and hands the preset to the picker before the dialog shows
            bindingListener = { container: ViewGroup?, dialog: CommonDialog ->
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
                binding.setVariable(BR.data, "")
                binding.lifecycleOwner = dialog
                (binding as DialogGamePickerBinding).gamePickerView.setData(gamePreset)
                dialog.setDialogBinding(binding)
                binding.root
            }
            dataConvertListener = object : DataConvertListener {
                override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                    (dialogBinding as DialogGamePickerBinding).run {
                        tvCancel.setOnClickListener {
                            close()
                        }
                        // Complete dismisses first and then reads the picker result, so gameSelect
                        // runs after the dialog is already closed.
                        tvComplete.setOnClickListener {
                            close()
                            gameSelect?.invoke(gamePickerView.getResult())
                        }
                    }
                }
            }
        }
        dialog = commonDialog
    }

    /**
     * Does nothing when no dialog exists; clearing the field makes the next show build a new
     * dialog.
     */
    fun close() {
        dialog?.run {
            dismiss()
            this@GamePickerDialog.dialog = null
        }
    }

}
