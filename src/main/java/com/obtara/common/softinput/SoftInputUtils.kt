/*
 * Extension functions that show, hide, detect and measure the soft keyboard for an EditText,
 * Activity or Fragment. The Fragment versions call requireActivity, so they throw if the fragment
 * is detached. Visibility and height come from the IME insets of the decor view's root window
 * insets. bindSoftInputKeyboard queues a task that records the view's bottom edge once, then
 * installs an insets animation callback. That callback works out the shift in onStart, scales
 * translationY by the animation fraction in onProgress, and sets the final value in onEnd.
 */
package com.obtara.common.softinput

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * 主动唤起软键盘
 */
fun EditText.showSoftInput() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    // The show request runs 300 ms later on the view's message queue, after the focus request
    // above.
    postDelayed({
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, 0)
    }, 300)
}


/**
 * 隐藏软键盘
 */
fun Activity.hideSoftInput() {
    val focusView = currentFocus
    // If no view has focus, there is no window token, so the decor view's insets controller is
    // used instead; if that controller is null, nothing happens.
    if (focusView != null) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } else {
        val windowInsetController = ViewCompat.getWindowInsetsController(window.decorView)
        windowInsetController?.hide(WindowInsetsCompat.Type.ime())
    }
}

fun Fragment.hideSoftInput() {
    requireActivity().hideSoftInput()
}

fun EditText.hideSoftInput() {
    ViewCompat.getWindowInsetsController(this)?.hide(WindowInsetsCompat.Type.ime())
}

/**
 * 软键盘是否显示
 */
fun Activity.hasSoftInput(): Boolean {
    val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
    // Returns false when the decor view has no root insets yet, for example before it is attached.
    return rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
}

fun Fragment.hasSoftInput(): Boolean {
    return requireActivity().hasSoftInput()
}


/**
 * 软键盘高度
 */
fun Activity.getSoftInputHeight(): Int {
    val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
    // The bottom IME inset is the keyboard height in pixels; it is 0 when the keyboard is hidden
    // or no insets are available.
    return rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
}

fun Fragment.getSoftInputHeight(): Int {
    return requireActivity().getSoftInputHeight()
}


/**
 * 使当前 View 和软键盘绑定（view的布局充满全屏），其最终位置会停在软键盘上方
 *
 * @return Boolean 绑定任务是否成功投递到消息队列
 */
fun View.bindSoftInputKeyboard(
    window: Window,
    onEnd: (Boolean) -> Unit = {},
    onAnimate: (progress: Float, interpolatedFraction: Float) -> Unit = { _, _ -> }
): Boolean {
    // The result is the return value of post, which is false if the task could not be queued.
    return post {
        val viewInWindowLocation = IntArray(2)
        this.getLocationInWindow(viewInWindowLocation)
        // This bottom edge is captured once, so later layout changes to the view are not
        // reflected.
        val floatInitialBottom = viewInWindowLocation[1] + this.height
        var totalTranY = 0
        var showIme = false
        var anim: WindowInsetsAnimationCompat? = null
        // Setting this replaces any earlier insets animation callback on this view.
        ViewCompat.setWindowInsetsAnimationCallback(
            this,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat.BoundsCompat
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    anim = animation
                    val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
                    // Example: decor bottom 2000, view bottom 1800 and IME inset 600 give 2000 -
                    // 1800 - 600 = -400, a 400 px upward move; a positive value means no overlap
                    // and is clamped to 0.
                    totalTranY =
                        window.decorView.bottom - floatInitialBottom - (rootInsets?.getInsets(
                            WindowInsetsCompat.Type.ime()
                        )?.bottom ?: 0)

                    // Read in onStart, this tells whether the animation is showing or hiding the
                    // keyboard.
                    showIme =
                        ViewCompat.getRootWindowInsets(this@bindSoftInputKeyboard)
                            ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

                    return super.onStart(animation, bounds)
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)
                    // Sets the exact end position; the shift is capped at 0, so the view only ever
                    // moves up.
                    this@bindSoftInputKeyboard.translationY =
                        if (showIme) totalTranY.toFloat().coerceAtMost(0f) else 0f
                    onEnd.invoke(showIme)
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // When hiding, both fractions are reversed so that they run from 1 down to 0.
                    val progress = if (showIme) anim!!.fraction else 1 - anim!!.fraction
                    val interpolatedFraction =
                        if (showIme) anim!!.interpolatedFraction else 1 - anim!!.interpolatedFraction
                    this@bindSoftInputKeyboard.translationY =
                        (totalTranY.toFloat() * interpolatedFraction).coerceAtMost(0f)
                    onAnimate.invoke(progress, interpolatedFraction)
                    return insets
                }

            })
    }
}
