/*
 * Shows a centered dialog when binding a phone conflicts with another account. It displays that
 * account's avatar and nickname and offers either relating the accounts or changing the phone.
 * show builds a CommonDialog lazily. Its binding listener inflates the layout and labels the
 * buttons from bean.canRelate. Its data-convert listener wires single-click handlers that run the
 * caller's callbacks and then close. close dismisses the dialog and clears it, so the next show
 * rebuilds it with the new bean.
 */
package com.obtara.login.dialog

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.getDp
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.glide.load
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.login.R
import com.obtara.login.bean.BindPhoneBean
import com.obtara.login.databinding.DialogBindPhoneTipsBinding

class BindPhoneTipsDialog {

    private var dialog: CommonDialog? = null

    /**
     * Runs from the changeBind view, and also from relateBtn when the bean cannot relate.
     */
    var changeBind: (() -> Unit)? = null
    var relateBind: ((BindPhoneBean) -> Unit)? = null

    fun show(activity: FragmentActivity, bean: BindPhoneBean) {
        // The dialog is built only when absent, and the bean is captured then. A second show
        // before close keeps the first bean's content and handlers.
        if (dialog == null) initDialog(activity, bean)
        dialog?.showOnWindow(activity.supportFragmentManager, DialogGravity.CENTER_CENTER, com.obtara.common.R.style.AlphaEnterExitAnimation)
    }

    private fun initDialog(activity: FragmentActivity, bean: BindPhoneBean) {
        dialog = CommonDialog().apply {
            dialogOptions.run {
                layoutId = R.layout.dialog_bind_phone_tips
                // Leaves a getDp(32) margin on each side. For example, if getDp(32) is 96 px on a
                // 1080 px screen, the width is 1080 - 192 = 888.
                setWidth(ScreenUtils.getScreenWidth(activity) - getDp(32) * 2)
                isUnLeak = true
                isTouchCancel = false
                // Because both cancel flags are false, the dialog leaves the screen only through
                // the button handlers that call close.
                isOutCancel = false
                val inflater = LayoutInflater.from(activity)
                setBindingListener { container, dialog ->
                    DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false).apply {
                        setVariable(BR.data, "")
                        setLifecycleOwner(dialog)
                        (this as DialogBindPhoneTipsBinding).apply {
                            // The same canRelate flag decides the click action in the relateBtn
                            // handler. When relating is impossible, the button becomes a retry
                            // that routes to the changeBind callback.
                            if (bean.canRelate) {
                                changeBind.show()
                                relateBtn.text = ResourceUtils.getString(R.string.relate_account)
                            } else {
                                changeBind.hide()
                                relateBtn.text = ResourceUtils.getString(R.string.change_phone_retry)
                            }
                            // The circular placeholder appears while the avatar loads, or when
                            // userInfo, avatar or medium is null.
                            val options = RequestOptions().placeholder(com.obtara.base.R.drawable.ic_default_avatar_circle).transform(CircleCrop())
                            avatar.load(bean.userInfo?.avatar?.medium, requestOptions = options)
                            // Falls back to a fixed nickname when userInfo or its nickname is
                            // null.
                            val nickName = bean.userInfo?.nickname ?: "欢喜的我"
                            nickname.text = ResourceUtils.getString(R.string.bind_phone_dialog_nickname_tips) + nickName
                        }
                        dialog.setDialogBinding(this)
                    }.root
                }
                setDataConvertListener { dialogBinding, dialog ->
                    (dialogBinding as DialogBindPhoneTipsBinding).apply {

                        ClickUtils.onSingleClick(changeBind) {
                            // The label is needed because the binding also has a view named
                            // changeBind. Without it, the name would resolve to the view instead
                            // of the callback property.
                            this@BindPhoneTipsDialog.changeBind?.invoke()
                            this@BindPhoneTipsDialog.close()
                        }

                        ClickUtils.onSingleClick(relateBtn) {
                            if(bean.canRelate) {
                                relateBind?.invoke(bean)
                            } else {
                                this@BindPhoneTipsDialog.changeBind?.invoke()
                            }
                            this@BindPhoneTipsDialog.close()
                        }

                    }
                }
            }
        }
    }

    /**
     * Does nothing when no dialog exists. Setting the field to null makes the next show rebuild
     * the dialog.
     */
    fun close() {
        dialog?.run {
            dismiss()
            this@BindPhoneTipsDialog.dialog = null
        }
    }

}
