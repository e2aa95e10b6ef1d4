/*
 * Extends DWebView and, at construction, installs a chrome client and a navigation client that
 * pass page-load progress, page titles and URL navigation to an optional OnLoadListener. Progress
 * and title events reach onProgress and onReceiveTitle after the default handling has run. On
 * navigation, the URL is checked with isUrlToIntercept; when that returns true, the URL goes to
 * handleInterceptedUrl and the load is cancelled. Each callback reads onLoadListener when the
 * event fires, so the listener can be set or replaced at any time, and while it is null every
 * event gets the default behavior. All the other chrome overrides only call the superclass.
 */
package com.obtara.web

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.view.View
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import wendu.dsbridge.DWebView

/**
 * Because attrs defaults to null, the view can be created from code as well as inflated from XML.
 */
class CommonWebView constructor(context: Context, attrs: AttributeSet? = null) : DWebView(context, attrs) {

    /**
     * Read each time an event arrives rather than captured once, so while it is null, progress and
     * title updates are dropped and no URL is intercepted.
     */
    var onLoadListener: OnLoadListener? = null

    /**
     * Runs after the DWebView constructor, so both clients are installed before a caller can load
     * any URL.
     */
    init {
        initWebContent()
    }

    private fun initWebContent() {
        // Every override calls super first, so the default behavior is kept; only progress and
        // title are also sent to the listener.
        this.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                // Forwarded unchanged, so the listener gets the WebView's progress value, usually
                // 0 to 100, once for each update.
                onLoadListener?.onProgress(newProgress)
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                onLoadListener?.onReceiveTitle(title)
            }

            // From here down, each override only delegates to the superclass, so these callbacks
            // behave as a plain WebChromeClient would.
            override fun onReceivedIcon(webView: WebView, bitmap: Bitmap) {
                super.onReceivedIcon(webView, bitmap)
            }

            override fun onReceivedTouchIconUrl(webView: WebView, url: String, preComposed: Boolean) {
                super.onReceivedTouchIconUrl(webView, url, preComposed)
            }

            override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
            }

            override fun onCreateWindow(
                webview: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                return super.onCreateWindow(webview, isDialog, isUserGesture, resultMsg)
            }

            override fun onRequestFocus(webview: WebView) {
                super.onRequestFocus(webview)
            }

            override fun onCloseWindow(webview: WebView) {
                super.onCloseWindow(webview)
            }

            override fun onJsAlert(
                webview: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                return super.onJsAlert(webview, url, message, result)
            }

            override fun onJsConfirm(
                webview: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                return super.onJsConfirm(webview, url, message, result)
            }

            override fun onJsPrompt(
                webview: WebView,
                url: String,
                message: String,
                defaultValue: String,
                result: JsPromptResult
            ): Boolean {
                return super.onJsPrompt(webview, url, message, defaultValue, result)
            }

            override fun onJsBeforeUnload(
                webview: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                return super.onJsBeforeUnload(webview, url, message, result)
            }

            override fun onExceededDatabaseQuota(
                url: String,
                databaseIdentifier: String,
                quota: Long,
                estimatedDatabaseSize: Long,
                totalQuota: Long,
                quotaUpdater: WebStorage.QuotaUpdater
            ) {
                super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater)
            }

            override fun onReachedMaxAppCacheSize(
                requiredStorage: Long,
                quota: Long,
                quotaUpdater: WebStorage.QuotaUpdater) {
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissionsCallback
            ) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt()
            }

            override fun onJsTimeout(): Boolean {
                return super.onJsTimeout()
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                return super.getDefaultVideoPoster()
            }

            override fun getVideoLoadingProgressView(): View? {
                return super.getVideoLoadingProgressView()
            }

            override fun getVisitedHistory(callback: ValueCallback<Array<String>>) {
                super.getVisitedHistory(callback)
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
                super.openFileChooser(valueCallback, acceptType, capture)
            }

            override fun onShowFileChooser(
                webview: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                return super.onShowFileChooser(webview, filePathCallback, fileChooserParams)
            }

        }
        // Only the String-URL form of shouldOverrideUrlLoading is overridden; every other
        // navigation hook keeps its default behavior.
        this.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                // Copied to a local val because a mutable property cannot be smart-cast; this also
                // makes the check and both calls use the same listener even if the field is
                // reassigned in between.
                val listener = onLoadListener
                // If either the listener or the URL is null, interception is skipped and super
                // decides.
                if (listener != null && url != null) {
                    if (listener.isUrlToIntercept(url)) {
                        listener.handleInterceptedUrl(url)
                        // Returning true tells the WebView the app has handled the URL, so it does
                        // not navigate. For example, when isUrlToIntercept accepts a URL,
                        // handleInterceptedUrl receives it and the current page stays on screen.
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(webView, url)
            }
        }
    }

    /**
     * Implementors must provide onProgress, onReceiveTitle and handleInterceptedUrl. Because
     * isUrlToIntercept defaults to false, this class never calls handleInterceptedUrl unless that
     * method is overridden.
     */
    interface OnLoadListener {
        fun onProgress(progress: Int)

        fun onReceiveTitle(title: String)

        /**
         * Whether the url should be intercepted and passed to [handleInterceptedUrl] instead of being loaded
         */
        fun isUrlToIntercept(url: String): Boolean {
            // With this default, every navigation follows the WebView's normal path.
            return false
        }

        /**
         * Receives only URLs for which isUrlToIntercept just returned true, once for each
         * intercepted navigation.
         */
        fun handleInterceptedUrl(url: String)
    }
}
