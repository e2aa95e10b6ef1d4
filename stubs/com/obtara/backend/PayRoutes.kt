// Part of the replacement backend (see Backend.kt): the wallet pages — recharging diamonds (an
// order for the payment service, paid only when the payment service says so: [PayStore.paid], its
// notification, which a test calls) and exchanging diamonds for coins. The balances are the gift
// wallets' (GiftStore.wallet).
package com.obtara.backend

import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

const val CODE_PAY_OPTION_UNKNOWN = 10501
const val CODE_PAY_METHOD_UNKNOWN = 10502

/** A recharge the user asked for: [diamonds] for [rmb] yuan, through [method] (1001 Alipay, 1002 WeChat). */
class RechargeOrder(val orderNo: String, val userId: Long, val method: String, val rmb: String, val diamonds: Int) {
    var paid = false
}

class PayStore(private val gifts: GiftStore) {
    /** Recharge options: id, yuan, diamonds. */
    val rechargeOptions = listOf(Triple("1", "6", 60), Triple("2", "30", 300), Triple("3", "98", 980))
    /** Exchange options: id, diamonds taken, coins given. */
    val exchangeOptions = listOf(Triple(1, 10, 100), Triple(2, 100, 1000), Triple(3, 500, 5000))

    private val orders = LinkedHashMap<String, RechargeOrder>()

    @Synchronized
    fun order(orderNo: String): RechargeOrder? = orders[orderNo]

    @Synchronized
    fun orders(userId: Long): List<RechargeOrder> = orders.values.filter { it.userId == userId }

    @Synchronized
    fun create(userId: Long, method: String, optionId: String?, num: Int): RechargeOrder {
        if (method != "1001" && method != "1002") throw ApiError(CODE_PAY_METHOD_UNKNOWN, "不支持的支付方式")
        val option = rechargeOptions.firstOrNull { it.first == optionId } ?: throw ApiError(CODE_PAY_OPTION_UNKNOWN, "充值选项不存在")
        val order = RechargeOrder("R${System.currentTimeMillis()}${orders.size + 1}", userId, method, option.second, option.third * num)
        orders[order.orderNo] = order
        return order
    }

    /** The payment service's notification that [orderNo] is paid: its diamonds go to the wallet, once. */
    fun paid(orderNo: String): Boolean = synchronized(gifts) {
        val order = order(orderNo)?.takeIf { !it.paid } ?: return false
        order.paid = true
        gifts.wallet(order.userId).apply {
            diamonds += order.diamonds
            recharged = true
        }
        return true
    }

    /** [userId] gives the option's diamonds for its coins, or nothing happens (21101 too few diamonds). */
    fun exchange(userId: Long, optionId: Int?): Wallet = synchronized(gifts) {
        val (_, diamonds, coins) = exchangeOptions.firstOrNull { it.first == optionId } ?: throw ApiError(CODE_PAY_OPTION_UNKNOWN, "兑换选项不存在")
        val wallet = gifts.wallet(userId)
        if (wallet.diamonds < diamonds) throw ApiError(GiftStore.CODE_INSUFFICIENT_DIAMOND, "钻石不足，请先充值")
        wallet.diamonds -= diamonds
        wallet.coins += coins
        wallet
    }
}

internal fun Backend.payRoutes() {
    // The pay ways' logos.
    picture("/static/pay/1001.png", 0x1677FF, 192, 64)
    picture("/static/pay/1002.png", 0x07C160, 192, 64)

    // PayApi.fetchRechargeConfig: shape of RechargeConfigResp.
    route("GET", "/v1/wallet/diamond", auth = true) { call ->
        val wallet = gifts.wallet(call.user!!.id)
        buildJsonObject {
            put("balance", wallet.diamonds)
            put("formatBalance", wallet.diamonds.toString())
            putJsonArray("payMethods") {
                addJsonObject { put("code", "1001"); put("channel", "支付宝"); put("logo", "$url/static/pay/1001.png"); put("selected", true) }
                addJsonObject { put("code", "1002"); put("channel", "微信"); put("logo", "$url/static/pay/1002.png") }
            }
            putJsonArray("rechargeOptions") {
                pay.rechargeOptions.forEachIndexed { i, (id, rmb, diamond) ->
                    addJsonObject { put("id", id); put("rmb", rmb.toFloat()); put("diamond", diamond); put("selected", i == 0) }
                }
            }
        }
    }

    // PayApi.recharge: {payMethodId, productId, num, source, eventTracking}; shape of
    // RechargePayOrderResp. The sign is what the payment SDK takes: Alipay's order text, or
    // WeChat's PayReq fields as JSON (PayOrderBean).
    route("POST", "/v1/wallet/diamond/recharge", auth = true) { call ->
        val num = call.field("num")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val order = pay.create(call.user!!.id, call.field("payMethodId").orEmpty(), call.field("productId"), num)
        val sign = if (order.method == "1001") {
            "app_id=picapica&method=alipay.trade.app.pay&out_trade_no=${order.orderNo}&total_amount=${order.rmb}&subject=${order.diamonds}钻石"
        } else buildJsonObject {
            put("prepayId", order.orderNo)
            put("partnerId", "picapica")
            put("timeStamp", (System.currentTimeMillis() / 1000).toString())
            put("nonceStr", order.orderNo.reversed())
            put("package", "Sign=WXPay")
            // This sign is the order number's hash code in hex, not the signature that WeChat Pay
            // computes over the PayReq fields with the merchant's key and checks.
            put("sign", order.orderNo.hashCode().toString(16))
        }.toString()
        buildJsonObject { put("sign", sign) }
    }

    // PayApi.fetchExchangeConfig: shape of ExchangeConfigResp; the balance is the diamonds to exchange.
    route("GET", "/v1/wallet/coin", auth = true) { call ->
        val wallet = gifts.wallet(call.user!!.id)
        buildJsonObject {
            put("balance", wallet.diamonds)
            put("formatBalance", wallet.diamonds.toString())
            putJsonArray("exchangeOptions") {
                pay.exchangeOptions.forEachIndexed { i, (id, diamond, coin) ->
                    addJsonObject { put("id", id); put("diamond", diamond); put("coin", coin); put("selected", i == 0) }
                }
            }
        }
    }

    // PayApi.exchange: {exchangeId, source, eventTracking}.
    route("POST", "/v1/wallet/coin/exchange", auth = true) { call ->
        val wallet = pay.exchange(call.user!!.id, call.field("exchangeId")?.toIntOrNull())
        buildJsonObject { put("diamond", wallet.diamonds); put("coin", wallet.coins) }
    }
}
