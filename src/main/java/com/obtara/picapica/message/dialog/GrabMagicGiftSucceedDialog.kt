/*
 * Shows a centered popup with the result of grabbing a magic gift and the gift that was won.
 * `show` builds the `CommonDialog` only when none exists, then displays it. The binding listener
 * inflates the layout and fills it from the bean. The data-convert listener wires the close and
 * view-record buttons. The bean is captured when the dialog is built, so a second `show` before
 * `close` still displays the first bean.
 */
package com.obtara.picapica.message.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.obtara.base.bean.GrabMagicGiftBean
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.BR
import com.obtara.common.R
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.glide.load
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.message.databinding.DialogGrabMagicGiftSucceedBinding

class GrabMagicGiftSucceedDialog {
    /**
     * Null until the first `show` and again after `close`; `show` rebuilds the dialog only while
     * this is null.
     */
    private var dialog: CommonDialog? = null

    fun show(activity: FragmentActivity, bean: GrabMagicGiftBean) {
        if (dialog == null) {
            initDialog(activity, bean)
        }
        dialog!!.showOnWindow(
            activity.supportFragmentManager,
            DialogGravity.CENTER_CENTER,
            R.style.AlphaEnterExitAnimation
        )
    }

    private fun initDialog(activity: FragmentActivity, bean: GrabMagicGiftBean) {
        dialog = CommonDialog().apply {
            with(dialogOptions) {
                layoutId = com.obtara.picapica.message.R.layout.dialog_grab_magic_gift_succeed
                unLeak = true
                touchCancel = false
                outCancel = false
                val inflater = LayoutInflater.from(activity)

                bindingListener = { parent, dialog ->
                    DataBindingUtil.inflate<ViewDataBinding>(
                        inflater, layoutId, parent, false
                    ).apply {
                        setVariable(BR.data, "")
                        lifecycleOwner = dialog
                        // The cast holds only while `layoutId` is
                        // `dialog_grab_magic_gift_succeed`; any other layout makes it throw
                        // `ClassCastException`.
                        val dialogBinding = this as DialogGrabMagicGiftSucceedBinding
                        // Fills the views during inflation, before the dialog is shown.
                        this@GrabMagicGiftSucceedDialog.initView(dialogBinding, bean)
                        dialog.dialogBinding = this
                    }.root
                }

                dataConvertListener = DataConvertListener { dialogBinding, dialog ->
                    with(dialogBinding as DialogGrabMagicGiftSucceedBinding) {
                        ClickUtils.onSingleClick(close) {
                            // Dismisses and clears this wrapper, so the next `show` builds a new
                            // dialog.
                            this@GrabMagicGiftSucceedDialog.close()
                        }
                        ClickUtils.onSingleClick(viewRecordLayout) {
                            // The popup is closed before the record page opens, so it does not
                            // stay open behind the page.
                            this@GrabMagicGiftSucceedDialog.close()
                            // The record page receives the gift id under the "magicGiftId" key.
                            PicaPageManager.openGrabMagicGiftRecordPage(
                                bundle = Bundle().apply { putLong("magicGiftId", bean.magicGiftId) }
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun initView(dialogBinding: DialogGrabMagicGiftSucceedBinding, bean: GrabMagicGiftBean) {
        with(dialogBinding) {
            title.text = bean.resultText
            // If `record` or `gift` is null, only the title is set and the icon, name and coin
            // text keep their layout defaults.
            bean.record?.gift?.let {
                giftIcon.load(it.image)
                giftName.text = it.name
                // Inserts the gift price into the `pica_coin_count` format string.
                giftCoin.text = ResourceUtils.getString(
                    com.obtara.picapica.message.R.string.pica_coin_count,
                    it.price
                )
            }
        }
    }

    fun close() {
        dialog?.let {
            it.dismiss()
            // Clearing the field makes the next `show` build the dialog again with its new bean.
            dialog = null
        }
    }
}
