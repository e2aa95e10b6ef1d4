/*
 * Two singleton intents that request the app configuration and the user configuration; neither
 * carries any parameters.
 */
package com.obtara.picapica.main

import com.obtara.common.base.intf.IUiIntent

sealed class MainUIIntent : IUiIntent {
    /**
     * 获取app配置信息
     */
    data object GetConfigIntent : MainUIIntent()

    /**
     * 获取用户配置
     */
    data object GetUserConfigIntent : MainUIIntent()
}
