/*
 * Styles an activity window's system bars through window flags and systemUiVisibility. with keeps
 * one ImmersionBar per activity in a WeakHashMap, so options set earlier persist when a bar is
 * reused. The setters only record choices, and init applies all of them each time it runs. The
 * activity and title bar are held weakly, so init does nothing once the activity has gone.
 */
package com.obtara.common.statusbar

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.obtara.common.R
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Status and navigation bar styling of an activity's window. The content is always laid out under
 * the status bar; fullScreen(true) lays it out under the navigation bar too, and
 * fitsSystemWindows(true) pads the content view's first child clear of the bars. The calls collect
 * the options; init() applies them.
 */
class ImmersionBar private constructor(activity: Activity) {
    /**
     * The companion map holds this object strongly as a value; a strong reference back to the
     * activity here would keep its weak key from ever being cleared.
     */
    private val activityRef = WeakReference(activity)

    @ColorRes
    private var statusBarColor = android.R.color.transparent

    @ColorRes
    private var navigationBarColor: Int? = null
    private var statusBarDarkFont = false
    private var fullScreen = false
    private var fitsSystemWindows = false
    private var titleBar: WeakReference<View>? = null

    fun statusBarColor(@ColorRes color: Int): ImmersionBar {
        statusBarColor = color
        return this
    }

    /** Left as the window has it until this is called. */
    fun navigationBarColor(@ColorRes color: Int): ImmersionBar {
        navigationBarColor = color
        return this
    }

    /** Dark status bar icons and text, for a light status bar. */
    fun statusBarDarkFont(dark: Boolean): ImmersionBar {
        statusBarDarkFont = dark
        return this
    }

    fun fullScreen(fullScreen: Boolean): ImmersionBar {
        this.fullScreen = fullScreen
        return this
    }

    fun fitsSystemWindows(fits: Boolean): ImmersionBar {
        fitsSystemWindows = fits
        return this
    }

    /** A bar at the top of the content that init() makes taller (and pads) by the status bar height, once. */
    fun titleBar(view: View): ImmersionBar {
        titleBar = WeakReference(view)
        return this
    }

    fun init() {
        val activity = activityRef.get() ?: return
        val window = activity.window
        // Translucent flags override bar colours, so they are cleared, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so the colours set below take effect.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
        navigationBarColor?.let { window.navigationBarColor = ContextCompat.getColor(activity, it) }

        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (fullScreen) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so below that level a dark font
        // is ignored.
        if (statusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        val decor = window.decorView
        // Only the bits in MANAGED_FLAGS are replaced, so other bits stay and an option turned off
        // since the last init is cleared.
        decor.systemUiVisibility = (decor.systemUiVisibility and MANAGED_FLAGS.inv()) or flags

        window.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let {
            it.fitsSystemWindows = fitsSystemWindows
            // Requests a new insets pass so the fitsSystemWindows change applies without waiting
            // for one.
            ViewCompat.requestApplyInsets(it)
        }
        titleBar?.get()?.let { fitTitleBar(it, statusBarHeight(activity)) }
    }

    private fun fitTitleBar(view: View, statusBarHeight: Int) {
        // The tag marks a bar already fitted, so that init() can run again.
        if (view.getTag(R.id.immersion_fits_layout_overlap) != null) return
        view.setTag(R.id.immersion_fits_layout_overlap, statusBarHeight)
        view.layoutParams?.let {
            // A fixed-height bar grows by the status bar height, while 0 and the negative wrap or
            // match values keep theirs. For example, a 48 px bar under a 63 px status bar becomes
            // 111 px tall with 63 px more top padding.
            if (it.height > 0) {
                it.height += statusBarHeight
                view.layoutParams = it
            }
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    companion object {
        private const val MANAGED_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        private val bars = WeakHashMap<Activity, ImmersionBar>()

        /**
         * The activity's bar: with reuse, the one it already has (with the options set before), else
         * a fresh one with default options. Null for an activity that is finishing or destroyed.
         */
        @JvmStatic
        @JvmOverloads
        fun with(activity: Activity, reuse: Boolean = true): ImmersionBar? {
            // This also keeps a bar from being stored for an activity that can no longer be
            // styled.
            if (activity.isFinishing || activity.isDestroyed) return null
            val existing = if (reuse) bars[activity] else null
            // With reuse false, the new bar replaces the stored one, so a later with(activity)
            // returns that new bar.
            return existing ?: ImmersionBar(activity).also { bars[activity] = it }
        }

        private fun statusBarHeight(activity: Activity): Int {
            val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            // The result is 0 when the platform has no such dimension resource.
            return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        }
    }
}
