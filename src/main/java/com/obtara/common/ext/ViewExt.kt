/*
 * Extension helpers for Android views: visibility toggles and fades, sizing, scaling, corner
 * clipping and measuring, callbacks that run once after layout, global layout or pre-draw, data
 * binding adapters, and a click throttle. The throttle path runs from onSingleClick or
 * onSingleClickWithKeyboardHide into determineTriggerSingleClick. It keeps the last click time in
 * a view tag, either on the Activity's decor view, which every view in that window shares, or on
 * the clicked view itself. animationSize drives layout size from a ValueAnimator and cancels it
 * once the view is detached after layout.
 */
package com.obtara.common.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnDetach
import androidx.databinding.BindingAdapter
import com.obtara.common.R
import com.obtara.common.utils.AndroidVersion
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.SoftKeyboardUtils

/**
 * 显示View
 */
fun View.show() {
    // Writes visibility only when it differs, so a view that is already shown is left untouched.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * 获取是否处于显示状态
 */
fun View.isShowing(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * 隐藏View
 */
fun View.hide() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * 获取是否处于隐藏状态
 */
fun View.isHidden(): Boolean {
    return visibility == View.GONE
}

/**
 * 不可见View，但是空间保留
 */
fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * 获取是否处于不可见状态
 */
fun View.isInVisible(): Boolean {
    return visibility == View.INVISIBLE
}

/**
 * 判断点击事件是否在view内部
 */
fun View.isTouchPointInView(x: Float, y: Float): Boolean {
    val location = IntArray(2)
    // Coordinates are on-screen, so x and y must also be screen coordinates; for a view at (100,
    // 200) measuring 50x40, x from 100 to 150 and y from 200 to 240 count as inside, with both
    // edges included.
    getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    val right = left + measuredWidth
    val bottom = top + measuredHeight
    return y >= top && y <= bottom && x >= left && x <= right
}

/**
 * 清除CompoundDrawable
 */
fun TextView.clearCompoundDrawables() {
    setCompoundDrawables(null, null, null, null)
    compoundDrawablePadding = 0
}

/**
 * 给TextView 添加左侧图标
 */
fun TextView.addLeftCompoundDrawable(leftDrawable: Drawable, leftPadding: Int = 0) {
    setCompoundDrawables(leftDrawable, null, null, null)
    compoundDrawablePadding = leftPadding
}

fun View.alphaShowIf(withAnim: Boolean, duration: Long = 250) {
    if (withAnim) alphaShow(duration) else show()
}

fun View.alphaHideIf(withAnim: Boolean, duration: Long = 250) {
    if (withAnim) alphaHide(duration) else hide()
}

fun View.alphaShow(duration: Long = 250) {
    // Skips only when the view is already visible and fully opaque; a view left at alpha 0 by
    // alphaHide still fades back in.
    if (visibility == View.VISIBLE && alpha == 1f) return
    // The start action makes the view visible first, so the fade-in can be seen.
    animate().alpha(1f).setDuration(duration).withStartAction { show() }.start()
}

fun View.alphaHide(duration: Long = 250) {
    if (visibility != View.VISIBLE) return
    // Runs only for a visible view; it fades to alpha 0 and then sets GONE, and alpha stays 0
    // afterwards.
    animate().alpha(0f).setDuration(duration).withStartAction {
        show()
    }.withEndAction {
        hide()
    }.start()
}

/**
 * 确认View处于关联Activity或View Hierarchy中的情况下，执行[action]
 */
fun View?.safePostDelay(delay: Long, action: () -> Unit) {
    // The attachment check runs when the delay expires, not when the call is made, so a view
    // detached in between skips the action.
    this?.postDelayed({
        if (ViewCompat.isAttachedToWindow(this)) {
            action.invoke()
        }
    }, delay)
}

/**
 * 设置View的宽
 */
fun View?.setWidth(width: Int) {
    // A view without layoutParams is left unchanged.
    this?.layoutParams?.run {
        this.width = width
        this@setWidth?.layoutParams = this
        this@setWidth?.requestLayout()
    }
}

/**
 * 设置View的高
 */
fun View?.setHeight(height: Int) {
    this?.layoutParams?.run {
        this.height = height
        this@setHeight?.layoutParams = this
        this@setHeight?.requestLayout()
    }
}

/**
 * 缩放View使用
 */
fun View?.setScale(scale: Float) {
    this?.scaleX = scale
    this?.scaleY = scale
}

/**
 * 将View的四角设置为圆角
 */
fun View?.roundCorner(enable: Boolean, radius: Float = 0f) {
    this?.apply {
        // The outline is built from the view's current width and height each time it is
        // recomputed; the provider is installed even when enable is false, and only clipping
        // follows enable.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    Rect(0, 0, view.width, view.height),
                    radius
                )
            }
        }
    }
    this?.clipToOutline = enable
}

/**
 * 中心裁剪
 * @param cropWidth 中心裁剪宽度
 * @param cropHeight 中心裁剪高度
 */
fun View.centerCrop(cropWidth: Int, cropHeight: Int) {
    // Expects layoutParams to hold pixel sizes. Example: dst 100x200 and crop 300x300 give 30000 >
    // 60000 false, so scale = 300/100 = 3, translationX = 150-50 = 100, translationY = 150-100 =
    // 50, and the scaled 300x600 covers the 300x300 area.
    val dstWidth = layoutParams.width
    val dstHeight = layoutParams.height
    val scale =
        if ((dstWidth * cropHeight) > (cropWidth * dstHeight)) cropHeight.toFloat() / dstHeight.toFloat()
        else cropWidth.toFloat() / dstWidth.toFloat()
    translationX = (cropWidth / 2f) - (dstWidth / 2f)
    translationY = (cropHeight / 2f) - (dstHeight / 2f)
    setScale(scale)
}

/**
 * 强制 View  measure
 * @return 返回 View 的 measuredHeight
 */
fun View.forceMeasureHeight(): Int {
    // Returns a measured height above zero as it is; otherwise it measures with no constraints.
    return if (measuredHeight > 0) measuredHeight else {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        measuredHeight
    }
}

/**
 * 返回 View 的 measuredWidth
 */
fun View.getViewMeasureWidth(): Int {
    // Always remeasures with no constraints, replacing any earlier measured size.
    measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return measuredWidth
}

inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    // A layoutParams of a different type makes this cast throw; assigning the params back makes
    // the view take the changes.
    val params = layoutParams as T
    block(params)
    layoutParams = params
}

fun View.doOnLayoutAvailable(block: () -> Unit) = when {
    // Runs at once if the view has been laid out, otherwise on the next layout change, then
    // removes itself so the block runs only once.
    ViewCompat.isLaidOut(this) -> block()
    else -> addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            removeOnLayoutChangeListener(this)
            block()
        }
    })
}

inline fun <T : View> T.onGlobalLayoutOnce(crossinline action: (T) -> Unit) { // action 在监听器对象中调用，需用 crossinline 禁止非局部返回
    val observer = object : ViewTreeObserver.OnGlobalLayoutListener {
        @SuppressWarnings("deprecation")
        override fun onGlobalLayout() {
            // The action runs before the listener is removed, and the version check picks the
            // removal method the platform has.
            action(this@onGlobalLayoutOnce)
            // 16 = JELLY_BEAN
            if (AndroidVersion.atLeast(16)) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            } else {
                viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        }
    }

    viewTreeObserver.addOnGlobalLayoutListener(observer)
}

fun ViewGroup.getViews(): List<View> {
    // Copies only the direct children, in index order, into a new list that later child changes do
    // not affect.
    val views = ArrayList<View>(10)
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        views.add(child)
    }
    return views
}

@BindingAdapter(
    "singleClickInterval", "isShareSingleClick", "onSingleClick", requireAll = false
)
fun View.onSingleClick(
    interval: Int? = 500,
    isShareSingleClick: Boolean? = true,
    listener: View.OnClickListener? = null
) {
    // With a null listener nothing is set, so any existing click listener stays.
    listener?.apply {
        setOnClickListener {
            determineTriggerSingleClick(
                interval ?: ClickUtils.singleClickInterval,
                isShareSingleClick ?: true,
                this@apply
            )
        }
    }
}

fun View.onSingleClickWithKeyboardHide(
    interval: Int? = 500,
    isShareSingleClick: Boolean? = true,
    listener: View.OnClickListener? = null
) {
    // The soft keyboard is hidden when the listener is installed, not on each click.
    SoftKeyboardUtils.hideSoftInput(this)
    listener?.apply {
        setOnClickListener {
            determineTriggerSingleClick(
                interval ?: ClickUtils.singleClickInterval,
                isShareSingleClick ?: true,
                this@apply
            )
        }
    }
}

@BindingAdapter("setActivated")
fun setActivated(v: View, activated: Boolean) {
    v.isActivated = activated
}

@BindingAdapter("gone")
fun setVisibleOrGone(v: View, visible: Boolean) {
    // false means GONE, not INVISIBLE, so the view gives up its space.
    v.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 防重复点击：共享时在所属Activity的DecorView上记录上次点击时间，否则记录在View自身上
 */
fun View.determineTriggerSingleClick(
    interval: Int = ClickUtils.singleClickInterval,
    isShareSingleClick: Boolean = true,
    listener: View.OnClickListener
) {
    // Example with interval 500: a click at 1000 stores 1000, a click at 1300 is dropped (300 <
    // 500), and one at 1600 fires and stores 1600. When shared, a click on a different view in the
    // same Activity is measured against the same stored time.
    val decorView = if (isShareSingleClick) getActivity(this)?.window?.decorView else null
    (decorView ?: this).run {
        val lastClickMillis = (getTag(R.id.single_click_tag_last_single_click_millis) as? Long) ?: 0L
        if ((SystemClock.uptimeMillis() - lastClickMillis) >= interval) {
            setTag(R.id.single_click_tag_last_single_click_millis, SystemClock.uptimeMillis())
            listener.onClick(this@determineTriggerSingleClick)
        }
    }
}

private fun getActivity(view: View): Activity? {
    var context = view.context
    // Unwraps ContextWrapper layers until one is an Activity; it returns null if the chain ends
    // first.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}


fun View.animationSize(
    from: Size,
    to: Size,
    duration: Long = 225,
    animationEnd: () -> Unit = {}
): Animator = ValueAnimator.ofFloat(
    0F,
    1F
).apply {
    addUpdateListener {
        (layoutParams as ViewGroup.LayoutParams).run {
            // Linear interpolation: from 100x50 to 300x50 at animatedValue 0.5 gives width 100 +
            // 200 * 0.5 = 200 and height 50.
            width = (from.width + (to.width - from.width) * it.animatedValue as Float).toInt()
            height = (from.height + (to.height - from.height) * it.animatedValue as Float).toInt()
            layoutParams = this
        }
    }

    addAnimatorListenerEx {
        onAnimatorEnd {
            // At the end all listeners are dropped and then animationEnd runs.
            it?.removeAllListeners()
            (it as? ValueAnimator)?.removeAllUpdateListeners()
            animationEnd()
        }
    }
}.apply {
    this.duration = duration
    start()

    // 布局完成后：View 已脱离窗口则立即取消动画，否则在其脱离窗口时取消
    if (ViewCompat.isLaidOut(this@animationSize)) {
        // The detach handler removes the listeners before cancelling, so animationEnd is not
        // called when the view leaves the window.
        this@animationSize.doOnDetach {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
    } else {
        // Before the first layout, the detach handler is only attached after a layout change
        // happens.
        this@animationSize.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                this@animationSize.removeOnLayoutChangeListener(this)
                this@animationSize.doOnDetach {
                    removeAllListeners()
                    removeAllUpdateListeners()
                    cancel()
                }
            }
        })
    }
}

fun View.doOnPreDraw(action: () -> Boolean) {
    viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself before the action runs, so the action runs only
                // once; its result is returned as the pre-draw result, and false cancels that draw
                // pass.
                viewTreeObserver.removeOnPreDrawListener(this)
                return action()
            }
        }
    )
}
