/*
 * Turns WeChat's payment answer into a PayEvent for the rest of the app. The SDK instance is built
 * with the payment app key, and handleIntent routes the intent to onResp. There the error code is
 * reduced to three states before the page closes.
 */
package com.obtara.picapica.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.obtara.base.bean.PayState
import com.obtara.base.bean.PayType
import com.obtara.base.event.PayEvent
import com.obtara.common.event.sendEvent
import com.obtara.picapica.pay.pay.wechat.WeChatPay
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers a payment (sent by WeChatPay) here (`<package>.wxapi.WXPayEntryActivity`): the
 * result goes out as the PayEvent of the order, whose tag WeChatPay put in the request's extData.
 * The page shows nothing and closes at once.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WeChatPay.WX_APP_KEY)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // An intent the SDK cannot read closes the page and sends no event.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) = finish()

    override fun onResp(resp: BaseResp) {
        if (resp is PayResp) {
            // Only ERR_OK is success and only ERR_USER_CANCEL is cancel; every other code counts
            // as FAILED.
            val state = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> PayState.SUCCESS
                BaseResp.ErrCode.ERR_USER_CANCEL -> PayState.CANCEL
                else -> PayState.FAILED
            }
            // extData comes back as the order's tag, so listeners can tell which payment this
            // event answers. Responses that are not payments send no event.
            sendEvent(PayEvent(PayType.WECHAT, state, resp.extData))
        }
        finish()
    }
}
