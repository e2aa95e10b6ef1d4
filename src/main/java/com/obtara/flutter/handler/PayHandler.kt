/*
 * Connects a Flutter pay request to the payment service that ARouter resolves, and replies on the
 * method channel. handle validates the argument map and maps the type string to a PayType. It then
 * passes the type and payInfo to the service and answers from its callback. Every reply goes
 * through result.success, and the code field separates success, failure and cancel rather than
 * channel errors.
 */
package com.obtara.flutter.handler

import com.alibaba.android.arouter.launcher.ARouter
import com.idlefish.flutterboost.FlutterBoost
import com.obtara.base.bean.PayState
import com.obtara.base.bean.PayType
import com.obtara.base.provider.IPayService
import com.obtara.common.ext.toJSON
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class PayHandler {

    companion object {

        private const val METHOD_WECHAT = "wechatPay"
        private const val METHOD_ALI = "aliPay"

        private const val CODE_SUCCESS = 0 // 成功码
        private const val CODE_FAILED = 1 // 失败
        private const val CODE_CANCEL = 2 // 取消
    }

    /**
     * Builds a failure reply that echoes the original request. If serialising the request throws,
     * the request field is simply absent and code and msg are still set.
     */
    private fun getErrorResult(arguments: Any?, msg: String): JSONObject {
        val json = JSONObject()
        try {
            json.put("request", arguments.toJSON())
        }catch (e: Exception) {
            // 请求参数无法序列化时忽略
        }
        json.put("code", CODE_FAILED)
        json.put("msg", msg)
        return json
    }

    fun handle(arguments: Any, result: MethodChannel.Result) {
        // Only a HashMap is accepted. Any other argument type gets a parameter-error reply at
        // once.
        val data = arguments as? HashMap<*, *>
        if (data == null) {
            result.success(getErrorResult(arguments, "解析参数错误"))
            return
        }

        val method = data["type"] as? String
        val payInfo = data["payInfo"] as? String
        // Blank counts as missing, so a payInfo made only of spaces is rejected.
        if (method.isNullOrBlank() || payInfo.isNullOrBlank()) {
            result.success(getErrorResult(arguments, "参数错误"))
            return
        }

        val type: PayType
        when(method) {
            METHOD_WECHAT -> {
                type = PayType.WECHAT
            }
            METHOD_ALI -> {
                type = PayType.ALI
            }
            else -> {
                result.success(getErrorResult(arguments, "不支持的支付方式"))
                return
            }
        }
        // The service is looked up by its route path for every call.
        val payService = ARouter.getInstance().build("/pay/pay_service").navigation() as? IPayService
        payService?.run {
            val activity = FlutterBoost.instance().currentActivity()
            this.pay(activity, Pair(type, payInfo), object : IPayService.Callback {
                override fun onPayCallback(state: PayState) {
                    val code: Int
                    when(state) {
                        PayState.FAILED -> {
                            code = CODE_FAILED
                        }
                        PayState.SUCCESS -> {
                            code = CODE_SUCCESS
                        }
                        PayState.CANCEL -> {
                            code = CODE_CANCEL
                        }
                    }
                    // Callback replies are a Kotlin map with an empty msg, while early errors
                    // reply with a JSONObject.
                    val json = mapOf("request" to arguments.toJSON(), "code" to code, "msg" to "")
                    result.success(json)
                }
            })
        }
    }
}
