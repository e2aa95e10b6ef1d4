/*
 * Shows a RechargeFragment inside a full-width dialog at the bottom of the screen, using the given
 * fragment manager. show builds a CommonDialog whose binding listener inflates the layout,
 * configures the fragment with the stored config and type, and attaches it as a child fragment.
 * When the dialog closes, the optional callback is told through onDismiss. If the fragment rejects
 * the config, the dialog dismisses itself instead of showing an empty panel.
 */
package com.obtara.picapica.pay.page

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.obtara.base.bean.PayDialogConfigBean
import com.obtara.base.provider.IPayService
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DialogShowOrDismissListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.pay.R
import com.obtara.picapica.pay.bean.DialogConfigBean
import com.obtara.picapica.pay.databinding.DialogRechargeBinding

class RechargeDialog(private val manager: FragmentManager, private val config: PayDialogConfigBean, private val type: DialogConfigBean.DialogType, private val callback: IPayService.OnDialogCallback? = null) {

    private var dialog: CommonDialog? = null

    fun show() {
        // Calling show while the dialog is still visible does nothing, so repeated taps cannot
        // stack dialogs.
        if (dialog?.isShowing == true) {
            return
        }
        dialog = CommonDialog().apply {
            dialogOptions.setLayoutId(R.layout.dialog_recharge)
            dialogOptions.width = ScreenUtils.getScreenWidth(BaseUtil.getApp())
            dialogOptions.isUnLeak = true
            // The listener is stored under a fixed key, so each dialog built here has one dismiss
            // hook that forwards to the callback.
            dialogOptions.showDismissMap["rechargeDialog"] = DialogShowOrDismissListener().apply {
                onDialogDismiss {
                    callback?.onDismiss()
                }
            }

            val act = BaseUtil.getApp()
            val layoutInflater = LayoutInflater.from(act)
            // This runs when the dialog builds its view, so the fragment is created and checked
            // against the config at that point, not when show is called.
            dialogOptions.setBindingListener { group, dialog ->
                DataBindingUtil.inflate<DialogRechargeBinding>(layoutInflater, dialogOptions.layoutId, group, false).apply {
                    setVariable(BR.data, "")
                    lifecycleOwner = dialog
                    val payFragment = RechargeFragment()
                    val result = payFragment.initConfig(config, type)
                    // A false initConfig dismisses the dialog; the binding is still returned and
                    // set below.
                    if (!result) {
                        dialog.dismissAllowingStateLoss()
                    } else {
                        // The child fragment manager ties the fragment's life to the dialog, and
                        // allowing state loss keeps the commit from throwing after state is saved.
                        dialog.childFragmentManager.beginTransaction()
                            .replace(R.id.container, payFragment)
                            .commitAllowingStateLoss()
                    }
                    dialog.setDialogBinding(this)
                }.root
            }
        }
        // The dialog is shown at the bottom center using the bottom slide style.
        dialog?.showOnWindow(manager, DialogGravity.CENTER_BOTTOM, com.obtara.common.R.style.BottomTransAlphaADAnimation)
    }
}
