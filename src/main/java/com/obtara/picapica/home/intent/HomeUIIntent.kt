/*
 * Home-screen intents, both parameterless singleton objects, so a request carries no extra data.
 */
package com.obtara.picapica.home.intent

import com.obtara.common.base.intf.IUiIntent

sealed class HomeUIIntent : IUiIntent {
    /**
     * 获取情侣跑马灯
     */
    data object GetCoupleMarqueeIntent : HomeUIIntent()

    /**
     * 获取首页分发配置信息
     */
    data object GetHomeDistributeIntent : HomeUIIntent()
}
