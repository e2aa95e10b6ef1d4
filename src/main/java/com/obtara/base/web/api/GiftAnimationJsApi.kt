/*
 * Plays gift MP4 animations that the page requests over the bridge, and reports each finished
 * animation back through the handler stored for its id. The gift service is injected at
 * construction. The animation player is created lazily on the main thread, attached to the web
 * view's parent, and then reused. Handlers are keyed by animation id, so a second request with the
 * same id replaces the earlier handler.
 */
package com.obtara.base.web.api

import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.obtara.base.bean.GiftAnimationConfigBean
import com.obtara.base.provider.ARouteProvider
import com.obtara.base.provider.IGiftService
import com.obtara.common.ext.jsonToObj
import com.obtara.common.ext.toJSON
import com.obtara.web.CommonWebView

import android.view.ViewGroup

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import wendu.dsbridge.CompletionHandler

class GiftAnimationJsApi(private val webView: WeakReference<CommonWebView>, private val activity: WeakReference<FragmentActivity>) {

    @JvmField
    var iGiftService: IGiftService? = null
    private var giftManager: IGiftService.AnimationPlayer? = null
    private val handlers: MutableMap<String, CompletionHandler<Any>> = mutableMapOf()

    init {
        ARouteProvider.inject(this)
    }

    /**
     * 展示礼物 mp4 动画
     */
    @JavascriptInterface
    fun showGiftMp4Animation(data: Any, handler: CompletionHandler<Any>) {
        // Data that cannot be parsed returns silently and leaves the handler uncompleted.
        val model = kotlin.runCatching { data.toString().jsonToObj(GiftAnimationConfigBean::class.java) }.getOrNull() ?: return

        val activity = this.activity.get() ?: return
        val webView = this.webView.get() ?: return
        activity.lifecycleScope.launch {
            launch(Dispatchers.Main) {
                if (giftManager == null) {
                    giftManager = iGiftService?.getGiftMp4AnimationManager(activity, webView.parent as ViewGroup, {
                        // Removing the handler before completing it means each handler is answered
                        // at most once.
                        handlers.remove(it.id)?.complete(it.toJSON())
                    })
                }
                handlers[model.id] = handler
                giftManager?.play(model)
            }
        }
    }
}
