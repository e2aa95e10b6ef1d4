/*
 * Shows recharge and exchange dialogs configured from a Bundle, and runs payments. A payment
 * stamps a millisecond-timestamp tag into the order data and hands it to the PayFactory payer for
 * its type. It then listens on the shared broadcast channel and reports the state of the first
 * PayEvent whose tag matches.
 */
package com.obtara.picapica.pay

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.obtara.base.bean.PayDialogConfigBean
import com.obtara.base.bean.PayType
import com.obtara.base.event.PayEvent
import com.obtara.base.provider.IPayService
import com.obtara.common.event.EventScope
import com.obtara.common.event.broadcastChannel
import com.obtara.common.ext.jsonToObj
import com.obtara.common.ext.toJSON
import com.obtara.picapica.pay.bean.DialogConfigBean
import com.obtara.picapica.pay.page.RechargeDialog
import com.obtara.picapica.pay.pay.PayFactory
import com.obtara.picapica.pay.pay.bean.PayOrderBean
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PayServiceImpl : IPayService {
    override fun init(context: Context?) {
        super.init(context)
    }

    override fun showRechargeDialog(
        fragment: FragmentManager,
        bundle: Bundle?,
        callback: IPayService.OnDialogCallback?
    ) {
        // Only the recharge dialog receives the caller's callback; the exchange dialog is built
        // without one.
        RechargeDialog(fragment, getConfig(bundle), DialogConfigBean.RechargeDialog, callback).show()
    }

    override fun showExchangeDialog(fragment: FragmentManager, bundle: Bundle?) {
        RechargeDialog(fragment, getConfig(bundle), DialogConfigBean.ExchangeDialog).show()
    }

    override fun pay(
        activity: Activity,
        params: Pair<PayType, String>,
        callback: IPayService.Callback?
    ) {
        val (type, originData) = params
        // The tag is the only link between this call and its later PayEvent, so it must reach the
        // payer inside dealData.
        val tag = System.currentTimeMillis().toString()
        // The when has no else branch, so it must list every PayType to compile.
        val dealData = when (type) {
            PayType.ALI -> {
                runCatching {
                    // For ALI, originData is the raw sign and is wrapped into a new PayOrderBean.
                    PayOrderBean(sign = originData, tag = tag).toJSON()
                }.getOrDefault("")
            }
            PayType.WECHAT -> {
                runCatching {
                    // For WECHAT, originData must be PayOrderBean JSON, and only its tag is
                    // replaced.
                    originData.jsonToObj(PayOrderBean::class.java).copy(tag = tag).toJSON()
                }.getOrDefault("")
            }
        }
        // If building the JSON throws, dealData is an empty string and is still passed on.
        PayFactory.createPay(type).pay(activity, dealData)

        // Listens for the PayEvent of this order, reports its state and then stops listening
        EventScope().launch {
            // Events that are not PayEvents, or carry another tag, are skipped and listening
            // continues.
            broadcastChannel.openSubscription().consumeEach { event ->
                val payEvent = event.event
                if (payEvent is PayEvent) {
                    if (payEvent.tag == tag) {
                        callback?.onPayCallback(payEvent.payState)
                        // Cancelling the coroutine ends consumeEach, which also closes the
                        // subscription.
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * A null bundle yields null for every field, but a bundle without room_id yields "0", since
     * getInt returns 0 when the key is absent.
     */
    private fun getConfig(bundle: Bundle?): PayDialogConfigBean {
        return PayDialogConfigBean(
            bundle?.getString("pay_tag"),
            PayDialogConfigBean.SensorData(
                bundle?.getString("enter_source"),
                bundle?.getInt("room_id")?.toString(),
                bundle?.getString("room_title"),
                bundle?.getString("room_mode"),
                bundle?.getString("room_label")
            )
        )
    }

}
