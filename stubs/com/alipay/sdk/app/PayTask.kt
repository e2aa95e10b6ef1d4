// Stand-in for Alipay's payment SDK (PayTask): the real one takes the payment in the Alipay app or
// Alipay's own web cashier, which can't be had here. A plain billing stand-in: payV2 answers that
// the user cancelled (resultStatus 6001), so no order is paid through it. Only a test may set
// [cashier], the person at Alipay's cashier, to answer otherwise.
package com.alipay.sdk.app

import android.app.Activity

/**
 * The activity is unused here; the real PayTask opens its cashier from it.
 */
class PayTask(activity: Activity) {

    /** Blocks, as the SDK does, until the cashier answers for [orderInfo]. */
    fun payV2(orderInfo: String?, showLoading: Boolean): Map<String, String> =
        orderInfo?.let { cashier?.invoke(it) }
            ?: mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")

    companion object {
        /** Set only by tests: answers for an order as Alipay would, e.g. resultStatus 9000. */
        @JvmStatic
        var cashier: ((String) -> Map<String, String>)? = null
    }
}
