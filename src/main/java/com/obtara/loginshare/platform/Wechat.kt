/*
 * Starts WeChat authorization login: login first registers the app with the WeChat SDK, then sends
 * an auth request through the same API object. regToWx must run before auth, because it assigns
 * the lateinit api field that auth reads. A broadcast receiver keeps the registration current by
 * registering the app again each time WeChat sends its refresh action.
 */
package com.obtara.loginshare.platform

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.obtara.loginshare.AuthData
import com.obtara.loginshare.LoginParams

class Wechat : Platform {
    /**
     * Assigned only in regToWx, so reading it before login has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: IWXAPI

    override fun login(
        context: Activity,
        params: LoginParams?,
        onPrivacyCheckChanged: (Boolean) -> Unit,
        onUmengLoginBtnClick: (() -> Unit)?,
        onAuthComplete: (type: Platform.Type, Result<AuthData>) -> Unit
    ) {
        regToWx(context)
        // Must follow regToWx, because it uses the api just created there.
        auth()
    }

    private fun regToWx(context: Context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        api.registerApp(APP_ID)
        // 将该app注册到微信
        context.registerReceiver(
            object : BroadcastReceiver() {
                // Reuses the api captured from the last regToWx call, so the app is registered
                // again under the same APP_ID.
                override fun onReceive(context: Context, intent: Intent) {
                    api.registerApp(APP_ID)
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
            Context.RECEIVER_EXPORTED
        )
    }

    /**
     * 微信授权登录
     */
    private fun auth() {
        val req = SendAuth.Req()
        // Asks for the user-info scope rather than the silent base scope.
        req.scope = "snsapi_userinfo"
        //state唯一标示
        req.state = "none"
        api.sendReq(req)
    }

    companion object {
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
    }

}
