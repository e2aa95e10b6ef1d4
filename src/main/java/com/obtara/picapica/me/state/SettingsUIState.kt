/*
 * Wraps the logout request state as an IUiState; all four cases, SUCCEED included, are data
 * objects carrying no payload.
 */
package com.obtara.picapica.me.state

import com.obtara.common.base.intf.IUiState

/**
 * @description: 设置页
 */
data class SettingsUIState constructor(
    val logoutState: LogoutState,
) : IUiState {

    sealed class LogoutState {
        data object INIT     : LogoutState()
        data object LOADING  : LogoutState()
        data object FAILED   : LogoutState()
        data object SUCCEED  : LogoutState()
    }
}
