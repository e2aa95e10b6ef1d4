/*
 * Handles the splash intent by fetching the logged-in user's info through CommonApi inside scope.
 * Any returned user is written to AccountManager, which SplashActivity reads later. The UI state
 * itself never changes.
 */
package com.obtara.picapica.splash

import com.obtara.base.api.CommonApi
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.net.utils.scope

class SplashViewModel : BaseViewModel<SplashUIState, SplashUIIntent>() {

    override fun initUiState(): SplashUIState {
        return SplashUIState()
    }

    override fun handleIntent(intent: SplashUIIntent) {
        when (intent) {
            SplashUIIntent.GetUserInfo -> {
                updateUserInfo()
            }
        }
    }

    private fun updateUserInfo() {
        // The id is read once, before the request starts.
        val userId = AccountManager.getUserId()
        scope {
            val userInfoResp = CommonApi.getUserInfo(userId)
            // A response without a user leaves the cached account untouched.
            userInfoResp.user?.let {
                AccountManager.updateUser(it)
            }
        }
    }
}
