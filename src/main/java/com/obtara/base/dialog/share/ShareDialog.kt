/*
 * Builds a CommonDialog lazily on the first show and keeps it until close drops it, so each close
 * followed by show builds a fresh one from the current actionGroup. The dialog's bindingListener
 * inflates dialog_share and fills a vertical list of groups, each holding its own horizontal list
 * of ItemAction cells. The dataConvertListener then wires the cancel button to close. show and
 * close do nothing while activity.isValid() is false.
 */
package com.obtara.base.dialog.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.base.R
import com.obtara.base.databinding.DialogShareBinding
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.common.utils.isValid

/**
 * A bottom sheet of share targets: one horizontal row per group of actions, then a cancel button.
 * Tapping a target runs its action only; the action closes the dialog when it is done with it.
 */
class ShareDialog(val activity: FragmentActivity) {

    private var actionGroup: List<List<ItemAction>> = listOf()
    private var dialog: CommonDialog? = null

    /**
     * Takes effect at the next build of the dialog, that is on the first show or after close.
     */
    fun setActionGroup(group: List<List<ItemAction>>) {
        actionGroup = group
    }

    fun show() {
        if (!activity.isValid()) return
        // isShowing reads the underlying Dialog, so this stops a repeat show only once the dialog
        // is on screen; CommonDialog's own request flag covers the gap before that.
        if (dialog?.isShowing == true) {
            return
        }
        if (dialog == null) {
            initDialog()
        }
        // Shown on its own window at CENTER_BOTTOM; this gravity and animation style overwrite
        // whatever dialogOptions held.
        dialog!!.showOnWindow(
            activity.supportFragmentManager,
            DialogGravity.CENTER_BOTTOM,
            com.obtara.common.R.style.BottomTransAlphaADAnimation
        )
    }

    private fun initDialog() {
        val commonDialog = CommonDialog()
        commonDialog.dialogOptions.apply {
            layoutId = R.layout.dialog_share
            width = ScreenUtils.getScreenWidth(activity)
            // unLeak makes CommonDialog unbind and drop the binding when its view is destroyed.
            unLeak = true
            outCancel = true
            touchCancel = true
            val inflater = LayoutInflater.from(activity)
            // Runs in CommonDialog.onCreateView each time the view is made. The binding is stored
            // on the dialog so that dataConvertListener receives it in onViewCreated, and making
            // the dialog the lifecycle owner ties the layout's LiveData to the dialog's lifecycle.
            bindingListener = { parent: ViewGroup?, dialog: CommonDialog ->
                val binding: DialogShareBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
                binding.setVariable(BR.data, "")
                binding.lifecycleOwner = dialog
                initView(binding)
                dialog.setDialogBinding(binding)
                binding.root
            }
            dataConvertListener = object : DataConvertListener {
                override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                    ClickUtils.onSingleClick((dialogBinding as DialogShareBinding).cancelAction) { close() }
                }
            }
        }
        dialog = commonDialog
    }

    private fun initView(binding: DialogShareBinding) {
        val groups = actionGroup
        binding.actionGroupRv.linear().setup {
            addType<List<ItemAction>>(R.layout.item_share_group)
            onBind {
                val group = getModel<List<ItemAction>>()
                // The line under a group separates it from the next one; the last group has none.
                if (modelPosition == groups.lastIndex) {
                    findView<View>(R.id.line).hide()
                } else {
                    findView<View>(R.id.line).show()
                }
                findView<RecyclerView>(R.id.shareRv).linear(RecyclerView.HORIZONTAL).setup {
                    addType<ItemAction>(R.layout.item_share)
                    onBind {
                        val action = getModel<ItemAction>()
                        findView<ImageView>(R.id.shareIcon).setImageResource(action.resId)
                        findView<TextView>(R.id.shareName).text = action.actionName
                    }
                    // Clicks go to the cell's actionLayout; an ItemAction whose action is null
                    // does nothing, and the sheet stays open.
                    onClick(R.id.actionLayout) {
                        getModel<ItemAction>().action?.invoke()
                    }
                }.models = group
            }
        }.models = groups
    }

    fun close() {
        if (!activity.isValid()) return
        dialog?.apply {
            dismiss()
            // this@ShareDialog is required here: inside apply, dialog would resolve to the
            // CommonDialog's own dialog property.
            this@ShareDialog.dialog = null
        }
    }
}
