/*
 * Receives WeChat's answer to a login and turns it into the Result that the login callback is
 * waiting for. onCreate and onNewIntent both pass the incoming intent to the SDK's handleIntent,
 * which calls back onReq or onResp on this object. Every path ends in finish, so each answer is
 * handled once and the page does not stay open.
 */
package com.obtara.picapica.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.obtara.loginshare.AuthData
import com.obtara.loginshare.Constant
import com.obtara.loginshare.Manager
import com.obtara.loginshare.platform.Platform
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat calls back here (`<package>.wxapi.WXEntryActivity`) with the result of a request sent
 * through the open SDK. A login's auth code goes to the callback that Manager.login stored for
 * platform Wechat (Wechat.login sends the request and leaves the answer to this page); other
 * results are only logged. The page shows nothing and closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The api must exist before handle runs; the false argument turns off the SDK's signature
        // check.
        api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APP_ID, false)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the answer that is now being handled.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // handleIntent returns false for an intent it cannot read as a WeChat message; the page
        // then closes without any callback.
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    /**
     * Requests sent from WeChat to the app are not served; the page just closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        Log.i(TAG, "onResp type=${resp.type} errCode=${resp.errCode}")
        if (resp is SendAuth.Resp) {
            // Only ERR_OK counts as success. A null openId or code becomes an empty string rather
            // than failing the login.
            val result = if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Result.success(AuthData.ofWechat(resp.openId.orEmpty(), resp.code.orEmpty()))
            } else {
                // When WeChat sends no error text, the failure carries the bare code instead, for
                // example "errCode=-2".
                Result.failure(Throwable(resp.errStr ?: "errCode=${resp.errCode}"))
            }
            // After Manager.release() no login waits for the answer, and it is dropped.
            runCatching { Manager.authCompleteListener }.getOrNull()?.invoke(Platform.Type.Wechat, result)
        }
        finish()
    }

    companion object {
        private const val TAG = "WXEntryActivity"
    }
}
