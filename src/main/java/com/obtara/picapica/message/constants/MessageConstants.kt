/*
 * Holds relative request paths for the messaging module's network calls, each starting with a
 * version segment, plus a few plain string values and key names.
 */
package com.obtara.picapica.message.constants

/**
 * <Pre>
 * 消息模块网络配置
 * </Pre>
 */
object MessageConstants {
    const val URL_CLUB_OPERATE = "/v1/club/operate"
    const val URL_USER_RELATION = "/v1/user/relation"
    const val URL_SAY_HELLO = "/v1/tim/hello"
    const val URL_MAGIC_GIFT_PRESET = "/v1/gift/magic_gift/preset"
    /**
     * Unlike the URL_ entries, this value and the next are plain values rather than request paths.
     */
    const val SUPER_MAGIC_GIFT = "super"
    const val AMAZING_MAGIC_GIFT = "magical"
    const val URL_MAGIC_GIFT_SEND = "/v1/gift/magic_gift/send"
    const val URL_GRAB_MAGIC_GIFT = "/v1/gift/magic_gift/grab"
    const val URL_MAGIC_GIFT_REFRESH = "/v1/gift/magic_gift/refresh"
    const val URL_GRAB_MAGIC_GIFT_RECORD = "/v1/gift/magic_gift/records"
    const val URL_INTERACTION_NOTIFY = "/v1/user/interaction_msgs"
    const val URL_USER_RECOMMEND = "/v1/user/recommend"

    /**
     * These three are key names only; they hold no data themselves.
     */
    const val KEY_GIFT_GROUP_ID = "giftGroupId"
    const val KEY_TIM_GROUP_ID = "timGroupId"
    const val KEY_CONDITIONS = "conditions"
}
