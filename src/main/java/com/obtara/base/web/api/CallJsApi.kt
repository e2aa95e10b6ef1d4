/*
 * Forwards native calls to JavaScript handlers on a web view, either by method name or through the
 * shared response method; a null web view is ignored.
 */
package com.obtara.base.web.api

import com.obtara.web.CommonWebView

/**
 * 调用 js 内的同名方法
 */
object CallJsApi {

    private const val COMMON_METHOD = "response"

    fun call(webView: CommonWebView?, method: String, params: Array<Any>) {
        webView?.callHandler(method, params)
    }

    /**
     * 调用通用方法
     */
    fun call(webView: CommonWebView?, params: Array<Any>) {
        webView?.callHandler(COMMON_METHOD, params)
    }
}
