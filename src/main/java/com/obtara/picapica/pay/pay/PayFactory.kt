/*
 * Maps each PayType to its payment channel; the when must cover every enum value, so adding a type
 * means adding a branch.
 */
package com.obtara.picapica.pay.pay

import com.obtara.base.bean.PayType
import com.obtara.picapica.pay.pay.ali.AliPay
import com.obtara.picapica.pay.pay.wechat.WeChatPay

object PayFactory {
    @JvmStatic
    fun createPay(payType: PayType): BasePay {
        return when (payType) {
            PayType.WECHAT -> WeChatPay.get()
            PayType.ALI -> AliPay.get()
        }
    }
}
