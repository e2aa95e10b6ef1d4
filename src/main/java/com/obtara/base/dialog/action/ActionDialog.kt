/*
 * Builds a bottom-anchored action sheet from a list of named actions and shows it over a
 * FragmentActivity. Callers add actions with addAction, then call show, which lazily builds a
 * CommonDialog whose binding inflates the layout and sets up a list over the stored actions.
 * Tapping a row runs its callback and then close, which dismisses the dialog and drops the
 * reference so the next show builds a fresh one.
 */
package com.obtara.base.dialog.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.base.R
import com.obtara.base.databinding.DialogActionBinding
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.dp
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.common.utils.isValid

class ActionDialog(val activity: FragmentActivity) {

    /**
     * isEnd hides the divider line under that row; a null action means tapping the row only closes
     * the sheet.
     */
    class Action(val name: String = "", val isEnd: Boolean = false, val action: (() -> Unit)? = null)

    /**
     * Actions keep insertion order and are never removed, so adding the same Action twice shows it
     * twice.
     */
    private val actionList = mutableListOf<Action>()
    private var dialog: CommonDialog? = null

    fun addAction(action: Action) {
        actionList.add(action)
    }

    /**
     * 显示
     */
    fun show() {
        if (!activity.isValid()) return
        // Returning early keeps repeated calls from showing a second copy over the open one.
        if (dialog?.isShowing == true) {
            return
        }
        if (dialog == null) {
            initDialog()
        }
        dialog!!.showOnWindow(
            activity.supportFragmentManager,
            DialogGravity.CENTER_BOTTOM,
            com.obtara.common.R.style.BottomTransAlphaADAnimation
        )
    }

    private fun initDialog() {
        val commonDialog = CommonDialog()
        commonDialog.dialogOptions.apply {
            layoutId = R.layout.dialog_action
            // Leaves an 8dp margin on each side, e.g. a 1080px screen at density 3 gives 1080 - 24
            // * 2 = 1032px.
            width = ScreenUtils.getScreenWidth(activity) - 8.dp * 2
            unLeak = true
            outCancel = true
            touchCancel = true
            val inflater = LayoutInflater.from(activity)
            // Inflate the layout as a data binding and attach it to the dialog
            bindingListener = { parent: ViewGroup?, dialog: CommonDialog ->
                val binding: DialogActionBinding = DataBindingUtil.inflate(
                    inflater,
                    layoutId,
                    parent,
                    false
                )
                binding.setVariable(BR.data, "")
                binding.lifecycleOwner = dialog
                initView(binding)
                dialog.setDialogBinding(binding)
                binding.root
            }
            dataConvertListener = object : DataConvertListener {
                override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                    // The cancel button goes through close, so it also clears the stored dialog.
                    ClickUtils.onSingleClick((dialogBinding as DialogActionBinding).cancelAction) { close() }
                }
            }
        }
        dialog = commonDialog
    }

    private fun initView(dialogBinding: DialogActionBinding) {
        dialogBinding.actionRv.linear().setup {
            addType<Action>(R.layout.item_action)
            onBind {
                val model = getModel<Action>()
                findView<TextView>(R.id.actionName).text = model.name
                if (model.isEnd) {
                    findView<View>(R.id.line).hide()
                } else {
                    findView<View>(R.id.line).show()
                }
            }
            onClick(R.id.actionName) {
                val model = getModel<Action>()
                model.action?.invoke()
                // close runs after the callback, so a callback that throws leaves the sheet open.
                close()
            }
        }.models = actionList
    }

    /**
     * 关闭
     */
    fun close() {
        // With an invalid activity the dialog is neither dismissed nor cleared.
        if (!activity.isValid()) return
        dialog?.apply {
            dismiss()
            // Clearing the field makes the next show rebuild through initDialog instead of reusing
            // a dismissed instance.
            this@ActionDialog.dialog = null
        }
    }

}
