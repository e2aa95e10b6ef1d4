/*
 * Base type for payment channels that start a payment from an order string.
 */
package com.obtara.picapica.pay.pay

import android.app.Activity

abstract class BasePay {
    abstract fun pay(activity: Activity, orderStr: String)
}
