/*
 * Shows a centered permission-description dialog with a title, content and two buttons, built
 * lazily on a CommonDialog. The first show call runs initDialog, which copies the cancel flags
 * into the dialog options and registers a binding listener. When that listener inflates the
 * layout, it stores the binding and then runs the build lambda, so the build methods can style the
 * views there. Each button click runs its optional callback and then calls close, which drops the
 * dialog so the next show builds it again.
 */
package com.obtara.base.permission

import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.obtara.base.databinding.DialogPermissionDescBinding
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

class PermissionDescDialog constructor(
    val activity: FragmentActivity,
    private val build: PermissionDescDialog.() -> Unit
) {

    private var dialog: CommonDialog? = null

    var leftBtnClick: (() -> Unit)? = null

    var rightBtnClick: (() -> Unit)? = null

    var outCancel: Boolean = true

    var touchCancel: Boolean = true

    fun show() {
        // Returns early for an activity that fails isValid, so no dialog is created.
        if (!activity.isValid()) return
        // A second show while the dialog is visible is ignored.
        if (dialog?.isShowing == true) return
        if (dialog == null) {
            initDialog()
        }
        dialog!!.showOnWindow(
            activity.supportFragmentManager,
            DialogGravity.CENTER_CENTER,
            R.style.AlphaEnterExitAnimation
        )
    }


    /**
     * Assigned only during inflation, so the build methods do nothing before the first show.
     */
    internal var dataBinding: DialogPermissionDescBinding? = null

    /**
     * Each build method returns this for chaining and is meant to be called from the build lambda,
     * after the binding exists.
     */
    fun buildTitle(titleBuilder: TextView.() -> Unit) = apply {
        dataBinding?.apply {
            title.apply(titleBuilder)
        }
    }

    fun buildContent(contentBuilder: TextView.() -> Unit) = apply {
        dataBinding?.apply {
            content.apply(contentBuilder)
        }
    }

    fun buildLeftButton(leftBtnBuilder: XButton.() -> Unit) = apply {
        dataBinding?.apply {
            leftBtn.apply(leftBtnBuilder)
        }
    }

    fun buildRightButton(rightBtnBuilder: CommonButton.() -> Unit) = apply {
        dataBinding?.apply {
            rightBtn.apply(rightBtnBuilder)
        }
    }

    fun buildMainButton(mainBuilder: RoundConstraintLayout.() -> Unit) = apply {
        dataBinding?.apply {
            root.apply(mainBuilder)
        }
    }

    private fun initDialog() {
        val dialog = CommonDialog()
        dialog.dialogOptions.apply {
            layoutId = com.obtara.base.R.layout.dialog_permission_desc
            // Leaves getDp(32) on each side; for example, if getDp(32) is 96 on a 1080-wide
            // screen, the width is 888.
            width = ScreenUtils.getScreenWidth(activity) - getDp(32) * 2
            unLeak = true
            // Read only here, so setting outCancel or touchCancel inside the build lambda, which
            // runs later at inflation, does not affect this dialog.
            this@PermissionDescDialog.outCancel.let {
                outCancel = it
            }
            this@PermissionDescDialog.touchCancel.let {
                touchCancel = it
            }
            val inflate = LayoutInflater.from(activity)
            // The build lambda runs only after dataBinding is set, so build calls inside it reach
            // the inflated views.
            bindingListener = { parent, dialog ->
                val binding: DialogPermissionDescBinding = DataBindingUtil.inflate(
                    inflate,
                    layoutId,
                    parent,
                    false
                )
                binding.setVariable(BR.data, "")
                binding.lifecycleOwner = dialog
                dataBinding = binding
                build.invoke(this@PermissionDescDialog)
                dialog.dialogBinding = binding
                binding.root
            }
            dataConvertListener = object : DataConvertListener {
                override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                    // The cast relies on dialogBinding being the binding assigned in
                    // bindingListener.
                    val dataBinding = dialogBinding as DialogPermissionDescBinding
                    ClickUtils.onSingleClick(dataBinding.leftBtn) {
                        // The callback runs before the dialog closes.
                        leftBtnClick?.invoke()
                        close()
                    }
                    ClickUtils.onSingleClick(dataBinding.rightBtn) {
                        rightBtnClick?.invoke()
                        close()
                    }
                }
            }
        }
        this.dialog = dialog
    }

    fun close() {
        if (!activity.isValid()) return
        dialog?.dismiss()
        // Clearing the reference makes the next show call initDialog again, re-inflating the
        // layout and re-running the build lambda.
        dialog = null
    }
}
