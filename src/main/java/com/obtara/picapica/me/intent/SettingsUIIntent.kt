/*
 * Holds the settings requests, currently only a logout request with no payload.
 */
package com.obtara.picapica.me.intent

import com.obtara.common.base.intf.IUiIntent

sealed class SettingsUIIntent : IUiIntent {

    /**
     * 退出登录
     */
    data object LogoutIntent : SettingsUIIntent()

}
