/*
 * Holds one payment option, with logo, channel and code strings plus a mutable selected flag, and
 * can be written as JSON or passed between Android components as a Parcelable.
 */
package com.obtara.picapica.pay.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any field still decodes. Because selected is a
 * constructor property, changing it also changes equals and hashCode.
 */
@Serializable
@Parcelize
data class RechargePayWayItemBean(

    val logo: String? = null,

    var selected: Boolean = false,

    /**
     * 支付渠道
     */
    val channel: String? = null,

    /**
     * 支付code
     */
    val code: String? = null
) : Parcelable {

    companion object {
        /**
         * 支付宝
         */
        const val PAY_ALI = "1001"

        /**
         * 微信
         */
        const val PAY_WECHAT = "1002"
    }
}
