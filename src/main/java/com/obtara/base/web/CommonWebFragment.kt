/*
 * Router-created fragment that loads its url into a CommonWebView exposing a "common" JavaScript
 * object, and reports page titles to the host through the "update_title" fragment result. Load
 * events flow through an OnLoadListener: links with the openpica scheme are stopped and handed to
 * PicaPageManager, and progress switches the state view between loading and content.
 */
package com.obtara.base.web

import android.net.Uri

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.alibaba.android.arouter.facade.annotation.Route
import com.obtara.base.databinding.FragmentCommomWebBinding
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.web.api.CommonJsApi
import com.obtara.common.base.BaseFragment
import com.obtara.common.utils.isValid
import com.obtara.web.CommonWebView

import java.lang.ref.WeakReference

import wendu.dsbridge.DWebView

@Route(path = "/base/fragment_common_web")
class CommonWebFragment : BaseFragment<CommonWebViewModel, FragmentCommomWebBinding>() {

    @JvmField
    var url: String = ""

    override fun initView() {

    }

    override fun initData() {
        DWebView.setWebContentsDebuggingEnabled(false)
        dataBinding.run {
            webView.run {
                setBackgroundColor(0)
                // A no-op download listener means download links do nothing.
                setDownloadListener { _, _, _, _, _ -> }
                // The JS API gets only weak references to the web view and the activity.
                val proxy =
                    CommonJsApi(WeakReference(dataBinding.webView))
                proxy.init(WeakReference(activity))
                addJavascriptObject(proxy, "common")

                settings.apply {
                    loadsImagesAutomatically = true
                }
                loadUrl(this@CommonWebFragment.url)
            }
        }

        dataBinding.webView.onLoadListener = object : CommonWebView.OnLoadListener {
            override fun isUrlToIntercept(url: String): Boolean {
                return intercept(url)
            }

            override fun handleInterceptedUrl(url: String) {
                this@CommonWebFragment.handleInterceptedUrl(url)
            }

            override fun onReceiveTitle(title: String) {
                // Results are posted only while the fragment is attached to a live activity, since
                // setFragmentResult needs a fragment manager.
                if (isAdded && activity.isValid()) {
                    val result = bundleOf("title" to title)
                    setFragmentResult("update_title", result)
                }
            }

            override fun onProgress(progress: Int) {
                // Any progress below 100 shows the loading state; only a finished load shows
                // content.
                if (progress == 100) {
                    dataBinding.state.showContent()
                } else {
                    dataBinding.state.showLoading()
                }
            }
        }
    }

    override fun initListener() {

    }

    // Links with the "openpica" scheme stop the page load and are opened by the app instead
    private fun intercept(url: String): Boolean {
        val uri: Uri = Uri.parse(url)
        val scheme = uri.scheme
        if (scheme != null && scheme.startsWith("openpica")) {
            // stopLoading is posted to the UI thread, while true is returned right away so the
            // caller treats the URL as intercepted.
            activity?.runOnUiThread {
                dataBinding.webView.stopLoading()
            }

            return true
        }
        return false
    }

    private fun handleInterceptedUrl(url: String) {
        PicaPageManager.openLink(url)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener after destruction keeps late load callbacks from reaching this
        // fragment.
        dataBinding.webView.onLoadListener = null
    }
}
