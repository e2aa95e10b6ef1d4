/*
 * Shows a centered tip dialog with a title, content text and two vertically stacked buttons, built
 * on CommonDialog. show builds the CommonDialog on first use through initDialog, and the dialog's
 * binding listener inflates the layout, keeps the binding in dataBinding and then invokes the
 * caller's build lambda, so the build* methods only reach views from inside that lambda or
 * afterwards. Tapping either button calls its callback and then close, which dismisses the dialog
 * and forgets it so a later show starts over.
 */
package com.obtara.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.obtara.base.databinding.DialogCommonTipsTbBinding
import com.obtara.base.widget.CommonButton
import com.obtara.common.BR
import com.obtara.common.R
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.getDp
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.common.utils.isValid
import com.obtara.widget.XButton
import com.obtara.widget.layout.RoundConstraintLayout

class CommonTipsTBDialog(val activity: FragmentActivity, private val build: CommonTipsTBDialog.() -> Unit) {
    private var dialog: CommonDialog? = null//弹框对象
    var topBtnClick: (() -> Unit)? = null//按钮点击回调
    var bottomBtnClick: (() -> Unit)? = null //按钮点击回调
    /**
     * Read only when initDialog copies it into the dialog options; later changes do not reach a
     * dialog that already exists.
     */
    var outCancel: Boolean = true//点击外部否关闭弹框
    var touchCancel = true//点击页面是否关闭

    /**
     * Stays null until inflation; the build* methods skip their lambda while it is null and return
     * this either way.
     */
    internal var dataBinding: DialogCommonTipsTbBinding? = null
    fun show() {
        if (!activity.isValid()) return
        // Calling show while the dialog is visible does nothing, so no second inflation or build
        // happens.
        if (dialog?.isShowing == true) {
            return
        }
        if (dialog == null) initDialog()
        // dialog is never null here because initDialog assigns it whenever it was missing.
        dialog!!.showOnWindow(activity.supportFragmentManager, DialogGravity.CENTER_CENTER, R.style.AlphaEnterExitAnimation)
    }

    fun buildTitle(titleBuilder: TextView.() -> Unit): CommonTipsTBDialog {
        dataBinding?.title?.titleBuilder()
        return this
    }

    fun buildContent(contentBuilder: TextView.() -> Unit): CommonTipsTBDialog {
        dataBinding?.content?.contentBuilder()
        return this
    }

    fun buildTopButton(leftBtnBuilder: CommonButton.() -> Unit): CommonTipsTBDialog {
        dataBinding?.topBtn?.leftBtnBuilder()
        return this
    }

    fun buildBottomButton(rightBtnBuilder: XButton.() -> Unit): CommonTipsTBDialog {
        dataBinding?.bottomBtn?.rightBtnBuilder()
        return this
    }

    fun buildMainButton(mainBuilder: RoundConstraintLayout.() -> Unit): CommonTipsTBDialog {
        dataBinding?.root?.mainBuilder()
        return this
    }

    private fun initDialog() {
        val dialog = CommonDialog()
        with(dialog.dialogOptions) {
            layoutId = com.obtara.base.R.layout.dialog_common_tips_tb
            // Subtracts a 32 dp margin on both sides; for example, if getDp(32) gives 96 on a
            // 1080-wide screen, the width is 1080 - 192 = 888.
            width = ScreenUtils.getScreenWidth(activity) - getDp(32) * 2
        }
        with(dialog.dialogOptions) {
            isUnLeak = true
            outCancel = this@CommonTipsTBDialog.outCancel
            touchCancel = this@CommonTipsTBDialog.touchCancel
        }
        val options = dialog.dialogOptions
        val inflater = LayoutInflater.from(activity)
        dialog.dialogOptions.bindingListener = listener@{ parent: ViewGroup?, dialog: CommonDialog ->
            val layoutBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, options.layoutId, parent, false)
            layoutBinding.setVariable(BR.data, "")
            layoutBinding.lifecycleOwner = dialog
            // The cast depends on layoutId being dialog_common_tips_tb; dataBinding must be set
            // before build is invoked, or the build* calls there would be skipped.
            this.dataBinding = layoutBinding as DialogCommonTipsTbBinding
            build.invoke(this)
            dialog.setDialogBinding(layoutBinding)
            return@listener layoutBinding.root
        }
        dialog.dialogOptions.dataConvertListener = object : DataConvertListener {
            override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                (dialogBinding as DialogCommonTipsTbBinding).let {
                    // Each handler invokes its callback first and closes afterwards, so the
                    // callback runs while the dialog is still shown.
                    ClickUtils.onSingleClick(it.bottomBtn) {
                        bottomBtnClick?.invoke()
                        close()
                    }
                    ClickUtils.onSingleClick(it.topBtn) {
                        topBtnClick?.invoke()
                        close()
                    }
                }
            }
        }
        this.dialog = dialog
    }

    fun close(){
        // If the activity is no longer valid the dialog is neither dismissed nor released.
        if (!activity.isValid()) return
        dialog?.let {
            it.dismiss()
            // Dropping the reference means the next show creates a fresh dialog and reruns the
            // build lambda.
            dialog = null
        }
    }
}
