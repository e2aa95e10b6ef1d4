/*
 * Shows a bottom-anchored confirmation sheet whose delete action is supplied from outside.
 * setDelete stores the action in a field. show builds a fresh CommonDialog, fills its options and
 * displays it on the activity's fragment manager. The dialog first calls bindingListener to
 * inflate the layout and register the binding, then dataConvertListener to attach the two click
 * handlers. Those handlers read the stored action only when tapped.
 */
package com.obtara.picapica.moment.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.dp
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.common.utils.isValid
import com.obtara.picapica.moment.R
import com.obtara.picapica.moment.databinding.DialogDeleteCommentBinding

/**
 * The bottom sheet shown on a long press of one's own comment or reply: 删除 runs the action set
 * with [setDelete] and closes it, 取消 only closes it.
 */
class DeleteCommentDialog {

    /**
     * Read at tap time, not at show time, so setting it after show still takes effect. If it stays
     * null, 删除 just closes the sheet.
     */
    private var onDelete: (() -> Unit)? = null

    fun setDelete(onDelete: () -> Unit) {
        this.onDelete = onDelete
    }

    fun show(activity: FragmentActivity) {
        // Returns without showing anything when the activity fails isValid.
        if (!activity.isValid()) return
        val commonDialog = CommonDialog()
        commonDialog.dialogOptions.apply {
            layoutId = R.layout.dialog_delete_comment
            // The full screen width less 8.dp on each side. With a 1080 screen and 8.dp equal to
            // 24, the sheet is 1080 - 48 = 1032 wide.
            width = ScreenUtils.getScreenWidth(activity) - 8.dp * 2
            unLeak = true
            outCancel = true
            touchCancel = true
            val inflater = LayoutInflater.from(activity)
            // Inflates against the parent without attaching, ties the binding's lifecycle to the
            // dialog, and registers the binding with setDialogBinding before returning the root.
            // That registered binding is what convertView later casts to
            // DialogDeleteCommentBinding.
            bindingListener = { parent: ViewGroup?, dialog: CommonDialog ->
                val binding: DialogDeleteCommentBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
                binding.lifecycleOwner = dialog
                dialog.setDialogBinding(binding)
                binding.root
            }
            dataConvertListener = object : DataConvertListener {
                override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                    val binding = dialogBinding as DialogDeleteCommentBinding
                    // The stored action runs before dismiss, so it executes while the sheet is
                    // still open.
                    ClickUtils.onSingleClick(binding.tvDelete) {
                        onDelete?.invoke()
                        dialog.dismiss()
                    }
                    ClickUtils.onSingleClick(binding.tvCancel) { dialog.dismiss() }
                }
            }
        }
        // Adds the sheet at the bottom centre, using the BottomTransAlphaADAnimation style for its
        // enter and exit animation.
        commonDialog.showOnWindow(
            activity.supportFragmentManager,
            DialogGravity.CENTER_BOTTOM,
            com.obtara.common.R.style.BottomTransAlphaADAnimation
        )
    }
}
