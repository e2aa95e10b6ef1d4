/*
 * Shows a centered tip dialog with a title, content text and two side-by-side buttons, built on
 * CommonDialog. show creates the CommonDialog lazily through initDialog, whose binding listener
 * inflates the layout, stores the binding in dataBinding and only then runs the caller's build
 * lambda, so the build* methods take effect only from inside that lambda or later. Each button
 * runs its callback and then close, which dismisses and drops the dialog so the next show inflates
 * and builds it again.
 */
package com.obtara.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.obtara.base.databinding.DialogCommonTipsBinding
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

class CommonTipsDialog(val activity: FragmentActivity, private val build: CommonTipsDialog.() -> Unit) {
    private var dialog: CommonDialog? = null//弹框对象
    var leftBtnClick: (() -> Unit)? = null//按钮点击回调
    var rightBtnClick: (() -> Unit)? = null//按钮点击回调
    /**
     * Copied into the dialog options only when initDialog runs, so set this and touchCancel before
     * the first show or after a close.
     */
    var outCancel: Boolean = true//点击外部否关闭弹框
    var touchCancel = true//点击页面是否关闭

    /**
     * Null until the layout is inflated; while it is null every build* method does nothing but
     * still returns this for chaining.
     */
    internal var dataBinding: DialogCommonTipsBinding? = null
    fun show() {
        if (!activity.isValid()) return
        // A second show while visible returns early, so the build lambda is not run twice.
        if (dialog?.isShowing == true) {
            return
        }
        if (dialog == null) initDialog()
        // The non-null assertion holds because initDialog always assigns dialog before returning.
        dialog!!.showOnWindow(activity.supportFragmentManager, DialogGravity.CENTER_CENTER, R.style.AlphaEnterExitAnimation)
    }

    fun buildTitle(titleBuilder: TextView.() -> Unit): CommonTipsDialog {
        dataBinding?.title?.titleBuilder()
        return this
    }

    fun buildContent(contentBuilder: TextView.() -> Unit): CommonTipsDialog {
        dataBinding?.content?.contentBuilder()
        return this
    }

    fun buildLeftButton(leftBtnBuilder: XButton.() -> Unit): CommonTipsDialog {
        dataBinding?.leftBtn?.leftBtnBuilder()
        return this
    }

    fun buildRightButton(rightBtnBuilder: CommonButton.() -> Unit): CommonTipsDialog {
        dataBinding?.rightBtn?.rightBtnBuilder()
        return this
    }

    fun buildMainButton(mainBuilder: RoundConstraintLayout.() -> Unit): CommonTipsDialog {
        dataBinding?.root?.mainBuilder()
        return this
    }

    private fun initDialog() {
        val dialog = CommonDialog()
        with(dialog.dialogOptions) {
            layoutId = com.obtara.base.R.layout.dialog_common_tips
            // Leaves a 32 dp margin on each side; for example, if getDp(32) gives 96 on a
            // 1080-wide screen, the width is 1080 - 192 = 888.
            width = ScreenUtils.getScreenWidth(activity) - getDp(32) * 2
        }
        with(dialog.dialogOptions) {
            isUnLeak = true
            outCancel = this@CommonTipsDialog.outCancel
            touchCancel = this@CommonTipsDialog.touchCancel
        }
        val options = dialog.dialogOptions
        val inflater = LayoutInflater.from(activity)
        dialog.dialogOptions.bindingListener = listener@{ parent: ViewGroup?, dialog: CommonDialog ->
            val layoutBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, options.layoutId, parent, false)
            layoutBinding.setVariable(BR.data, "")
            layoutBinding.lifecycleOwner = dialog
            // The cast holds only while layoutId names dialog_common_tips; the binding is stored
            // before build runs so the build* calls inside it reach these views.
            this.dataBinding = layoutBinding as DialogCommonTipsBinding
            build.invoke(this)
            dialog.setDialogBinding(layoutBinding)
            return@listener layoutBinding.root
        }
        dialog.dialogOptions.dataConvertListener = object : DataConvertListener {
            override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                (dialogBinding as DialogCommonTipsBinding).let {
                    // The callback runs before close, so it still sees the dialog open; clicks go
                    // through ClickUtils.onSingleClick rather than a plain listener.
                    ClickUtils.onSingleClick(it.leftBtn) {
                        leftBtnClick?.invoke()
                        close()
                    }
                    ClickUtils.onSingleClick(it.rightBtn) {
                        rightBtnClick?.invoke()
                        close()
                    }
                }
            }
        }
        this.dialog = dialog
    }

    fun close(){
        // With an invalid activity nothing is dismissed and the dialog reference is kept.
        if (!activity.isValid()) return
        dialog?.let {
            it.dismiss()
            // Clearing the reference makes the next show create a new dialog and run the build
            // lambda again.
            dialog = null
        }
    }
}
