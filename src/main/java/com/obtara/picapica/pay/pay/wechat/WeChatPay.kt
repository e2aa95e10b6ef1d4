/*
 * Starts a WeChat payment from a JSON order string: the string is parsed into a PayOrderBean, the
 * WeChat app must be installed, and the order fields are then copied into a PayReq sent through
 * the SDK's IWXAPI. Each early exit posts a FAILED PayEvent for WECHAT instead of sending a
 * request.
 */
package com.obtara.picapica.pay.pay.wechat

import android.app.Activity
import com.google.gson.GsonBuilder
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.obtara.base.bean.PayState
import com.obtara.base.bean.PayType
import com.obtara.base.event.PayEvent
import com.obtara.common.event.sendEvent
import com.obtara.picapica.pay.pay.BasePay
import com.obtara.picapica.pay.pay.bean.PayOrderBean

class WeChatPay : BasePay() {


    /**
     * Recreated on every pay call with the calling activity, so it holds the API from the latest
     * call.
     */
    private var mWxApi: IWXAPI? = null

    companion object {
        const val WX_APP_KEY = "YOUR_WECHAT_APP_ID"

        fun get() = WeChatPay()
    }

    override fun pay(activity: Activity, orderStr: String) {
        mWxApi = WXAPIFactory.createWXAPI(activity, WX_APP_KEY)
        // A malformed or empty order string reports FAILED without a tag and returns.
        val payOrder = try {
            jsonToObj(orderStr, PayOrderBean::class.java)
        } catch (e: Exception) {
            null
        }
        if (payOrder == null) {
            sendEvent(PayEvent(PayType.WECHAT, PayState.FAILED))
            return
        }
        mWxApi?.apply {
            // The FAILED event here carries the order's tag, unlike the parse failure above.
            if (!isWXAppInstalled) {
                sendEvent(PayEvent(PayType.WECHAT, PayState.FAILED, payOrder?.tag))
                return
            }
        }
        val payReq = PayReq()
        payReq.apply {
            appId = WX_APP_KEY
            partnerId = payOrder?.partnerId
            prepayId = payOrder?.prepayId
            nonceStr = payOrder?.nonceStr // 随机字符串
            packageValue = payOrder?.packageValue
            timeStamp = payOrder?.timeStamp  //时间戳
            sign = payOrder?.sign
            // The order tag travels as extData, so it can be read back from the payment response.
            extData = payOrder?.tag
        }
        mWxApi?.sendReq(payReq)
    }

    private fun <T> jsonToObj(json: String, clazz: Class<T>): T? {
        return GsonBuilder().setPrettyPrinting().create().fromJson(json, clazz)
    }
}
