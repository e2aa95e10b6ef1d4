/*
 * Holds app-wide configuration as a kotlinx.serialization data class, so one decoded object
 * supplies home tabs, currency unit names, teen-mode material, level and tag icon URL templates,
 * and links.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates the serializer; every property has a default, so a field
 * missing from the input keeps it, such as 0 for addFriendGiftId or null for the lists.
 */
@Serializable
data class AppConfigBean(
    var addFriendGiftId: Int = 0,
    /**
     * 首页tab列表
     */
    var indexTabs: List<TabBean>? = null,
    /**
     * 首页背景图 url
     */
    var indexBgImage: String? = "",
    /**
     * 动态首页tab栏
     */
    var momentIndexTabs: List<TabBean>? = null,
    /**
     * tab栏背景颜色
     */
    var appTabBarBgColor: String? = null,
    /** 常用表情列表 */
    var commonExpressions: List<String>? = null,
    /**
     * 金币名称
     */
    var coinUnit: String? = null,
    /**
     * 人民币名称
     */
    var rmbUnit: String? = null,
    /**
     * 钻石名称
     */
    var diamondUnit: String? = null,
    /**
     * 未成年模式素材
     */
    var teenMaterial: List<TeenMaterialBean>? = null,
    /**
     * 财富等级选项
     */
    val wealthLevelOptions: List<WealthLevelOptions>? = null,
    /**
     * 等级图标 url 模板
     */
    var levelIconUrlTemplate: String? = null,
    var levelBigIconUrlTemplate: String? = null,
    var tagIconUrlTemplate: String? = null,
    var chatRoomSystemNotice: String = "",
    var links: AppLink? = null,
    var indexDistributionWait: Int = 0
)
