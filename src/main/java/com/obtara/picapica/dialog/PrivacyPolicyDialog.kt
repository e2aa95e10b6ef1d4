/*
 * Wraps a CommonDialog that shows the privacy policy with cancel and ok buttons, each running its
 * callback and then closing. The dialog is built on first show, inflated through data binding with
 * HTML link text, and cannot be dismissed from outside. Close drops the instance, so the next show
 * builds a fresh one.
 */
package com.obtara.picapica.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.obtara.base.constants.BaseConstants
import com.obtara.base.utils.TextViewUtil
import com.obtara.common.BR
import com.obtara.common.R
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.getDp
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.databinding.DialogPrivacyPolicyBinding

class PrivacyPolicyDialog {
    /**
     * Null until show is first called, and null again after close.
     */
    private var dialog: CommonDialog? = null
    var ok: (() -> Unit)? = null
    var cancel: (() -> Unit)? = null

    fun show(activity: FragmentActivity) {
        if (dialog == null) {
            initDialog(activity)
        }
        dialog!!.showOnWindow(activity.supportFragmentManager, DialogGravity.CENTER_CENTER,
            R.style.AlphaEnterExitAnimation)
    }

    private fun initDialog(activity: FragmentActivity) {
        dialog = CommonDialog().apply {
            dialogOptions.layoutId = com.obtara.picapica.R.layout.dialog_privacy_policy
            // Dialog width is the screen width less 32.getDp() on each side.
            dialogOptions.setWidth(ScreenUtils.getScreenWidth(activity) - 32.getDp() * 2)
            dialogOptions.isUnLeak = true
            // Outside taps and touches do not cancel it, so the user has to press ok or cancel.
            dialogOptions.isOutCancel = false
            dialogOptions.isTouchCancel = false
            val layoutView = LayoutInflater.from(activity)
            dialogOptions.setBindingListener { viewGroup: ViewGroup?, dialog: CommonDialog ->
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutView,
                    dialogOptions.layoutId,
                    viewGroup,
                    false)
                binding.setVariable(BR.data, "")
                binding.setLifecycleOwner(dialog)
                // The cast relies on the layout id above producing a DialogPrivacyPolicyBinding;
                // the string is formatted with the service protocol and privacy URLs.
                TextViewUtil.setHtml((binding as DialogPrivacyPolicyBinding).protocolLink,
                    ResourceUtils.getString(com.obtara.picapica.R.string.privacy_policy_link,
                        BaseConstants.h5UserServiceProtocol,
                        BaseConstants.h5UserPrivacyUrl))
                // The binding stored here is what convertView later receives as dialogBinding.
                dialog.setDialogBinding(binding)
                binding.root
            }

            dialogOptions.setDataConvertListener(object : DataConvertListener {
                override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                    val binding = dialogBinding as DialogPrivacyPolicyBinding

                    ClickUtils.onSingleClick(binding.cancel) {
                        cancel?.invoke()
                        // Each button runs its callback before closing, which also clears the
                        // stored dialog.
                        close()
                    }

                    ClickUtils.onSingleClick(binding.ok) {
                        ok?.invoke()
                        close()
                    }
                }
            })
        }
    }

    fun close() {
        // Does nothing when no dialog exists; clearing the field makes the next show rebuild it.
        dialog?.let {
            it.dismiss()
            dialog = null
        }
    }

}
