/*
 * Serializable result of a mic check, holding a cause type, mic position, tip text and a creation
 * timestamp.
 */
package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.Serializable

@Serializable
data class CheckMicBean(
    var causeType: String = "", // guider	引导充值
    var micPos: Int = -1,
    var tips: String = "",
) {
    /**
     * Set from the clock when the bean is created, so two beans with equal fields usually still
     * differ in hashCode.
     */
    var time: Long = System.currentTimeMillis()

    /**
     * Known values for causeType.
     */
    object Type {
        const val COUPON: String = "mic_coupon" //代金券,
        const val GUIDER: String = "guider"     //引导充值,
        const val RECHARGER: String = "recharge" //充值,
        const val DIAMOND: String = "diamond" //开通钻石达人,
    }

    override fun toString(): String =
        "CheckMicBean(causeType='$causeType', micPos=$micPos, tips='$tips', time=$time)"

    override fun hashCode(): Int =
        ((causeType.hashCode() * 31 + micPos) * 31 + tips.hashCode()) * 31 + time.hashCode()

    override fun equals(other: Any?) = false
}
