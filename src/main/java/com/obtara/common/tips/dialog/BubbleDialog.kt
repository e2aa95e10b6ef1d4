/*
 * A loading dialog that shows a title and an icon. The icon's RotateDrawable background is turned
 * by an animator that starts in onStart and is cancelled when the window detaches. The content is
 * inflated in onCreate, so showClose must not be called before the dialog is first created.
 * updateTitle writes to the view only while the dialog is showing; otherwise it stores the text in
 * title, which onCreate copies to the view. Both a back press and the close icon call onCancel.
 */
package com.obtara.common.tips.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.annotation.StyleRes
import com.obtara.common.R
import com.obtara.common.databinding.LayoutBubbleDialogBinding
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.tips.internal.ThreadUtils
import com.obtara.common.utils.ResourceUtils

 /**
 * @ description: 通用loading 样式
 */
class BubbleDialog @JvmOverloads constructor(
    val ctx: Context,
     var title: String = ResourceUtils.getString(R.string.bubble_loading_title),
    @StyleRes themeResId: Int = R.style.BubbleDialog
): Dialog(ctx, themeResId) {

    private lateinit var dataBinding: LayoutBubbleDialogBinding

    private var loadingAnimator: ObjectAnimator? = null

    /**
     *  返回键关闭界面 是否回到上一页
     */
    var isBackFinish = false
    var onCancel: (()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = LayoutBubbleDialogBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        setCanceledOnTouchOutside(false)
        dataBinding.tvTitle.text = title
        val rotateDrawable = dataBinding.ivLoading.background as RotateDrawable
        // The level runs from 0 to 10000, the full Drawable level range, so the RotateDrawable
        // sweeps its whole rotation once every 2000 ms and repeats forever.
        val animator = ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10000)
        animator.duration = 2000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        loadingAnimator = animator
        dataBinding.ivClose.setOnClickListener {
            onCancel?.invoke()
        }
    }

    fun showClose(isShowClose: Boolean) {
        if (isShowClose) {
            dataBinding.ivClose.show()
        } else {
            dataBinding.ivClose.hide()
        }
    }


    override fun onStart() {
        super.onStart()
        loadingAnimator?.start()
    }

    // Runs on the main thread when the window goes, on dismiss or with a closing Activity.
    override fun onDetachedFromWindow() {
        loadingAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onBackPressed() {
        // 返回退出当前界面
        if (isBackFinish) {
            // With isBackFinish set, an Activity context is finished instead of the dialog being
            // cancelled.
            if (ctx is Activity) {
                ctx.finish()
            }else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
        // onCancel runs after either branch, so it fires on every back press.
        onCancel?.invoke()
    }


    override fun show() {
        ThreadUtils.runMain {
            super.show()
        }
    }

    override fun dismiss() {
        if (ctx is Activity) {
           // While the Activity is finishing, dismiss is skipped and the call does nothing.
           if (ctx.isFinishing) return
            super.dismiss()
        }else {
            super.dismiss()
        }
    }

    fun updateTitle(text: String) {
        if (isShowing) {
            ThreadUtils.runMain {
                dataBinding.tvTitle.text = text
            }
        }else {
            title  = text
        }

    }
}
