/*
 * Shows a centered dialog telling the user a magic gift grab failed, with a close button and a
 * link to the grab record page. show builds the CommonDialog on first use through initDialog. Its
 * binding listener inflates the layout and fills in the title, and its data convert listener wires
 * up the two buttons. close dismisses the dialog and drops the instance, so the next show builds
 * it again.
 */
package com.obtara.picapica.message.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.obtara.base.bean.GrabMagicGiftBean
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.BR
import com.obtara.common.R
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.utils.ClickUtils
import com.obtara.picapica.message.databinding.DialogGrabMagicGiftFailedBinding

class GrabMagicGiftFailedDialog() {
    /**
     * Null until the first show, and again after close.
     */
    private var dialog: CommonDialog? = null

    fun show(activity: FragmentActivity, bean: GrabMagicGiftBean) {
        // Once built, the dialog is reused: a later call with a different bean still shows the
        // text and gift id captured on the first build, until close clears the instance.
        if (dialog == null) initDialog(activity, bean)
        dialog!!.showOnWindow(
            activity.supportFragmentManager,
            DialogGravity.CENTER_CENTER,
            R.style.AlphaEnterExitAnimation
        )
    }

    private fun initDialog(activity: FragmentActivity, bean: GrabMagicGiftBean) {
        CommonDialog().also {
            it.dialogOptions.apply {
                layoutId = com.obtara.picapica.message.R.layout.dialog_grab_magic_gift_failed
                isUnLeak = true
                isTouchCancel = false
                isOutCancel = false
                val inflater: LayoutInflater = LayoutInflater.from(activity)
                // Inflates the layout with data binding and ties the binding's lifecycle to the
                // dialog. It fills in the title, stores the binding on the dialog and returns the
                // root view as the content.
                setBindingListener { parent: ViewGroup?, dialog: CommonDialog ->
                    val binding = DataBindingUtil.inflate<DialogGrabMagicGiftFailedBinding>(
                        inflater,
                        layoutId,
                        parent,
                        false
                    )
                    binding.setVariable(BR.data, "")
                    binding.lifecycleOwner = dialog
                    initView(binding, bean)
                    dialog.setDialogBinding<DialogGrabMagicGiftFailedBinding>(binding)
                    binding.root
                }
                // Receives the binding that was stored through setDialogBinding, so the cast holds
                // only while both listeners use the same binding type.
                dataConvertListener =
                    DataConvertListener { binding, _ ->
                        val dialogBinding = binding as DialogGrabMagicGiftFailedBinding
                        ClickUtils.onSingleClick(dialogBinding.close) {
                            close()
                        }
                        // The dialog closes before the record page opens, and the page gets the
                        // failed gift's magicGiftId.
                        ClickUtils.onSingleClick(dialogBinding.viewRecord) {
                            close()
                            PicaPageManager.openGrabMagicGiftRecordPage(bundle = Bundle().apply {
                                putLong("magicGiftId", bean.magicGiftId)
                            })
                        }
                    }
            }
            dialog = it
        }
    }

    /**
     * Only the title changes; it is set from the bean's resultText.
     */
    internal fun initView(dialogBinding: DialogGrabMagicGiftFailedBinding, bean: GrabMagicGiftBean) {
        dialogBinding.title.text = bean.resultText
    }

    /**
     * Clearing the field after dismiss is what makes the next show rebuild the dialog with a fresh
     * bean.
     */
    fun close() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

}
