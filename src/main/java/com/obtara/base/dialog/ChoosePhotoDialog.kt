/*
 * Shows a bottom sheet with take-photo, choose-photo and cancel options and passes the choice to
 * the takePhoto or choosePhoto callback. show creates the CommonDialog on first use. Its
 * bindingListener inflates and binds the layout, and its dataConvertListener then attaches
 * single-click handlers to the three buttons. Every button ends in close, which dismisses the
 * dialog and clears the reference, so the next show builds a fresh one.
 */
package com.obtara.base.dialog

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.obtara.base.databinding.DialogPhotoSelectBinding
import com.obtara.common.BR
import com.obtara.common.R
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ScreenUtils

class ChoosePhotoDialog {
    /**
     * Null before the first show and after close; show reuses it while it is non-null.
     */
    private var dialog: CommonDialog? = null
    var takePhoto: (() -> Unit)? = null
    var choosePhoto: (() -> Unit)? = null

    fun show(activity: FragmentActivity) {
        if (dialog == null) {
            initDialog(activity)
        }
        dialog?.showOnWindow(
            activity.supportFragmentManager,
            DialogGravity.CENTER_BOTTOM,
            R.style.BottomTransAlphaADAnimation
        )
    }

    private fun initDialog(activity: FragmentActivity) {
        dialog = CommonDialog()
        dialog?.apply {
            dialogOptions.apply {
                layoutId = com.obtara.base.R.layout.dialog_photo_select
                width = ScreenUtils.getScreenWidth(activity)
                unLeak = true
                var inflater = LayoutInflater.from(activity)
                bindingListener = { container, dialog ->
                    val binding = DataBindingUtil.inflate<DialogPhotoSelectBinding>(
                        inflater, layoutId, container, false
                    )
                    binding.setVariable(BR.data, "")
                    binding.lifecycleOwner = dialog
                    dialog.dialogBinding = binding
                    binding.root
                }
                dataConvertListener =
                    object : DataConvertListener {
                        override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                            var binding = dialogBinding as DialogPhotoSelectBinding
                            ClickUtils.onSingleClick(binding.tvTakePhoto) {
                                // The callback runs before close, unlike the birthday dialog's
                                // complete button, so it fires while this dialog is still showing.
                                takePhoto?.invoke()
                                close()
                            }
                            ClickUtils.onSingleClick(binding.tvChoosePhoto) {
                                choosePhoto?.invoke()
                                close()
                            }
                            ClickUtils.onSingleClick(binding.tvCancel) {
                                close()
                            }
                        }
                    }
            }
        }
    }

    /**
     * A second call finds the reference null and does nothing; clearing it makes the next show
     * build a new dialog.
     */
    fun close() {
        dialog?.dismiss()
        dialog = null
    }
}
