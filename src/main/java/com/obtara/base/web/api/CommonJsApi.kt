/*
 * Exposes account, environment, device and page-closing functions to web pages as
 * JavascriptInterface methods. On init it also registers the gift, util and notice bridge objects
 * under their namespaces. The web view and activity are held weakly, so once either is collected
 * these calls do nothing or return defaults. init must run before close can finish the activity,
 * because activity starts out null.
 */
package com.obtara.base.web.api

import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.manager.AccountManager
import com.obtara.base.net.NetUtils
import com.obtara.base.provider.IBaseAppService
import com.obtara.base.sm.ShuMeiSdkWrapper
import com.obtara.common.ext.toJSON
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.DevicesUtils
import com.obtara.web.CommonWebView

import java.lang.ref.WeakReference

import org.json.JSONObject

open class CommonJsApi(
        open val webView: WeakReference<CommonWebView>) {

    private var activity: WeakReference<FragmentActivity>? = null

    fun init(activity: WeakReference<FragmentActivity>) {
        this.activity = activity
        webView.get()?.addJavascriptObject(GiftAnimationJsApi(webView, activity), JSNamespace.GIFT)
        webView.get()?.addJavascriptObject(UtilJsApi(webView, activity), JSNamespace.UTIL)
        webView.get()?.addJavascriptObject(NoticeNativeJsApi(webView, activity), JSNamespace.NOTICE)
    }

    /**
     * 获取 token
     */
    @JavascriptInterface
    fun getToken(info: Any): String {
        // Returns an empty string instead of null when no H5 token exists, so the page always
        // receives a string.
        return AccountManager.getH5Token() ?: ""
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(info: Any): String {
        return AccountManager.getUserInfo()?.user?.toJSON() ?: ""
    }

    /**
     * 关闭 Web 页面
     */
    @JavascriptInterface
    fun close(info: Any) {
        ActManager.finish(activity?.get())
    }

    /**
     * 获取环境
     */
    @JavascriptInterface
    fun getEnv(): String {
        // Falls back to online when the app service cannot be resolved. Staging is reported to
        // pages as test, so staging becomes test while online passes through unchanged.
        val env = (ARouter.getInstance()
            .build("/app/app_service")
            .navigation() as? IBaseAppService)?.getEnv() ?: "online"
        return if (env == "staging") "test" else env
    }

    /**
     * 凭据失效
     */
    @JavascriptInterface
    fun handleCredentialInvalidation() {
        ARouter.getInstance()
            .build("/app/app_service")
            .navigation()?.let {
                (it as? IBaseAppService?)?.logout(true)
            }
    }

    /**
     * 获取基础信息
     */
    @JavascriptInterface
    fun getSystemInfo(): String {
        return JSONObject().apply {
            put("X-MD-UA", NetUtils.getUa())
            put("X-MD-UUID", DevicesUtils.getDeviceId())
            put("X-MD-SMID", ShuMeiSdkWrapper.instance.getDeviceId())
        }.toString()
    }
}
