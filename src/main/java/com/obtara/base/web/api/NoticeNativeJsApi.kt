/*
 * Receives notifications from the page and turns them into app events.
 */
package com.obtara.base.web.api

import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.obtara.base.event.AddCPSucceedEvent
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.jsonToObj
import com.obtara.web.CommonWebView

import java.lang.ref.WeakReference

class NoticeNativeJsApi(val webView: WeakReference<CommonWebView>,
                        private val activity: WeakReference<FragmentActivity>
) {

    @JavascriptInterface
    fun onAddCoupleSuccess(info: Any) {
        // Parse failures are swallowed and leave data null, so malformed payloads are ignored.
        // Only a payload that parses sends an AddCPSucceedEvent, carrying the couple user id.
        var data: AddCPSucceedEvent.Data? = null
        try {
            data = info.toString().jsonToObj(AddCPSucceedEvent.Data::class.java)
        } catch (e: Exception) {
        }
        if (data != null) {
            AddCPSucceedEvent(data.coupleUserId).sendEvent()
        }
    }
}
