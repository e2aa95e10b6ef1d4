/*
 * Lists the intents the splash ViewModel accepts: only a user-info refresh.
 */
package com.obtara.picapica.splash

import com.obtara.common.base.intf.IUiIntent

sealed class SplashUIIntent : IUiIntent {
    object GetUserInfo: SplashUIIntent()
}
