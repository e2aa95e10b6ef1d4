/*
 * Gives pages read-only app details, the package name and the status bar height, both taken from
 * app-wide utilities rather than the held activity.
 */
package com.obtara.base.web.api

import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.ScreenUtils
import com.obtara.web.CommonWebView

import java.lang.ref.WeakReference

class UtilJsApi(val webView: WeakReference<CommonWebView>,
                private val activity: WeakReference<FragmentActivity>
) {

    /**
     * 获取包名
     */
    @JavascriptInterface
    fun getPackageName(info: Any): String {
        return BaseUtil.getPackageName()
    }

    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    fun getStatusBarHeight(info: Any): Int {
        // Uses the application context, so the result does not depend on the weakly held activity.
        return ScreenUtils.getStatusBarHeight(BaseUtil.getApp())
    }
}
