/*
 * Holds compile-time string constants naming where a payment flow was entered; because the
 * annotation has source retention, only the constant values, inlined wherever they are used, reach
 * compiled code.
 */
package com.obtara.base.bean

@Retention(AnnotationRetention.SOURCE)
annotation class PaySensorEnterSourceConstants {
    companion object {
        /**
         * Values are matched as exact strings, so editing one changes what every caller passes.
         */
        const val GROUP_GIFT_BOX = "固定入口_小组_礼物箱"
        const val PRIVATE_GIFT_BOX = "固定入口_私聊_礼物箱"
        const val PICA_GIFT_BOX = "固定入口_皮咔团_礼物箱"
        const val ROOM_GIFT_BOX = "固定入口_房间_礼物箱"
        const val MAGIC_GIFT_ANCHOR = "固定入口_魔法礼物"
        const val MAGIC_GIFT = "余额不足_魔法礼物"
        const val ROOM_ONLINE = "余额不足_房间上麦"
        const val ADD_FRIEND_ROOM = "余额不足_加好友_房间内"
        const val ADD_FRIEND_ROOM_HALF_USER_INFO = "余额不足_加好友_房间内个人信息页半屏"
        const val ADD_FRIEND_PERSONAL = "余额不足_加好友_个人主页"
        const val ADD_FRIEND_PRIVATE_CHAT = "余额不足_加好友_私聊内"
    }
}
