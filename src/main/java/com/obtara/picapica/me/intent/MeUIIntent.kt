package com.obtara.picapica.me.intent

import com.obtara.common.base.intf.IUiIntent

/**
 * 个人中心tab对应的intent
 */
sealed class MeUIIntent : IUiIntent {

    /**
     * 获取用户信息
     */
    data object GetSelfInfoIntent : MeUIIntent()

    /**
     * 获取用户Banner 配置
     */
    data object GetUserBannerIntent : MeUIIntent()

    /**
     * 获取用户配置
     */
    data object GetUserConfigIntent : MeUIIntent()
}
