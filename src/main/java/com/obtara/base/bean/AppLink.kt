package com.obtara.base.bean

import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the first ten links is absent; the last three may be omitted, and
 * coupleRank stays writable.
 */
@Serializable
data class AppLink(
    val contactCustomer: String,//客服链接
    val sysPermissionApplyUseList: String,//系统权限申请使用目的说明
    val thirdInfoShareList: String,//第三方信息共享清单
    val userInfoCollectUseList: String,//个人信息收集使用清单
    val userLevel: String,//用户等级链接
    val userPrivacyProtocol: String,//隐私政策 链接
    val userServiceProtocol: String,//服务协议 链接
    val userSpecificationProtocol: String,//用户服务规范 链接
    val userWallet: String,//我的钱包
    val coupleProfile: String,
    val firstRecharge: String? = null,//首冲链接
    val rechargeProtocol: String? = null,
    var coupleRank: String? = "",//房间排名
)
