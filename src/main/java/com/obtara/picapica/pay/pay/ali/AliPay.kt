/*
 * Starts an Alipay payment on a background thread and broadcasts the outcome as a PayEvent. The
 * order JSON is parsed into PayOrderBean, its sign field goes to PayTask.payV2, and the returned
 * map is read through PayResult, whose status decides between SUCCESS and FAILED.
 */
package com.obtara.picapica.pay.pay.ali

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.orhanobut.logger.Logger
import com.obtara.base.bean.PayState
import com.obtara.base.bean.PayType
import com.obtara.base.event.PayEvent
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.jsonToObj
import com.obtara.picapica.pay.pay.BasePay
import com.obtara.picapica.pay.pay.bean.PayOrderBean
import com.obtara.picapica.pay.pay.bean.PayResult
import org.jetbrains.anko.doAsync

class AliPay :BasePay(){

    override fun pay(activity: Activity, orderStr: String) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread.
        doAsync {
            val payTask = PayTask(activity)
            val orderBean:PayOrderBean
            try {
                orderBean = jsonToObj(orderStr,PayOrderBean::class.java)
            }catch (e:Exception){
                // Unparseable order JSON fails at once, with no tag in the event.
                sendEvent(PayEvent(PayType.ALI,PayState.FAILED))
                return@doAsync
            }


            val result = PayResult(payTask.payV2(orderBean.sign, true)!!)

            val resultInfo = result.result
            val resultStatus = result.resultStatus
            val payState :PayState
            if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                Logger.i("Ali pay succeed.")
                payState = PayState.SUCCESS
            }else{//支付失败
                Logger.e("Ali pay failed.")
                payState = PayState.FAILED
            }
            sendEvent(PayEvent(PayType.ALI,payState,orderBean.tag))
        }

    }

    companion object {
        @JvmStatic
        fun get(): AliPay {
            return AliPay()
        }
    }

}
