/*
 * Wraps the key-value map returned by the Alipay SDK, copying three known keys into fields.
 */
package com.obtara.picapica.pay.pay.bean

/**
 * 支付结果
 */
class PayResult(rawResult: Map<String, String>) {
    /**
     * 返回的所有信息
     */
    var result: String? = null

    /**
     * 支付状态码
     */
    var resultStatus: String? = null

    /**
     * 错误信息
     */
    var memo: String? = null

    init {
        // Keys other than these three are ignored; missing keys leave their field null.
        for (key in rawResult.keys) {
            when (key) {
                "resultStatus" -> resultStatus = rawResult[key]
                "result" -> result = rawResult[key]
                "memo" -> memo = rawResult[key]
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
