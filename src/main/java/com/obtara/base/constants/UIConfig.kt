/*
 * Sizes an activity's window as a full-width panel pinned to the bottom, with a height scaled from
 * the screen width by the 375:609 design ratio; setHalfWindow applies the height that getHeight
 * computes.
 */
package com.obtara.base.constants

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.ScreenUtils

object UIConfig {
    private const val width = 375
    private const val height = 609
    /*-设计页面：宽375，高609，比例为0.6157635467980296 ------------*/
    @JvmStatic
    fun getHeight(): Int {
        // Dividing by 375/609 is the same as width*609/375, so a 1080 px wide screen gives
        // 1753.92, which is truncated to 1753.
        return (ScreenUtils.getScreenWidth(BaseUtil.getApp()) / (width * 1.0 / height * 1.0)).toInt()
    }

    @JvmStatic
    fun setHalfWindow(activity: FragmentActivity) {
        val window = activity.window
        if (null != window) {
            val attrs = window.attributes
            attrs.width = ScreenUtils.getScreenWidth(BaseUtil.getApp())
            attrs.height = getHeight()
            attrs.gravity = Gravity.BOTTOM
            attrs.dimAmount = 0.4f // 背景变暗， 也可以 setDimAmount(float amount)
            // 设置Flag标志位
            var flag = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.addFlags(flag)
            // Reassigning the edited attributes object pushes the new values to the window.
            window.attributes = attrs
        }
        activity.setFinishOnTouchOutside(true)
    }
}
