/*
 * Wraps a CommonDialog configured once in init to show the dialog_simple layout 272 dp wide and
 * centred. Its binding listener inflates the layout through data binding, sets the data variable
 * and the lifecycle owner, and hands the binding to initView, which subclasses override to wire
 * the cancel and ok buttons, before the root view is returned.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.DialogSimpleBinding

open class SimpleDialog(private val context: Context) {

    protected val dialog: CommonDialog

    init {
        dialog = CommonDialog().apply {
            dialogOptions.setLayoutId(R.layout.dialog_simple)
            dialogOptions.setWidth(272.dp)
            dialogOptions.setUnLeak(true)
            val inflater = LayoutInflater.from(this@SimpleDialog.context)
            dialogOptions.setBindingListener { container: ViewGroup?, commonDialog: CommonDialog ->
                    val binding: ViewDataBinding = DataBindingUtil.inflate(
                        inflater,
                        dialogOptions.layoutId,
                        container,
                        false
                    )
                    binding.setVariable(BR.data, "")
                    binding.lifecycleOwner = commonDialog
                    // The cast holds only while the layout id set above stays dialog_simple.
                    initView(binding as DialogSimpleBinding)

                    commonDialog.setDialogBinding(binding)
                    binding.getRoot()
                }
        }
    }

    /**
     * By default both buttons just dismiss; an override replaces this wiring unless it calls
     * super.
     */
    open fun initView(binding: DialogSimpleBinding) {
        binding.cancel.onSingleClick {
            dialog.dismiss()
        }
        binding.ok.onSingleClick {
            dialog.dismiss()
        }
    }

    fun show(manager: FragmentManager) {
        dialog.showOnWindow(manager, DialogGravity.CENTER_CENTER, com.obtara.common.R.style.AlphaEnterExitAnimation)
    }

    fun isShown() = dialog.isShowing

    fun dismiss() = dialog.dismiss()
}
