/*
 * Drives the settings screen's logout: a logout intent sends the request and moves the logout
 * state from INIT to LOADING, then to SUCCEED or FAILED.
 */
package com.obtara.picapica.me.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.base.api.CommonApi
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNonNull
import com.obtara.common.ext.ifNull
import com.obtara.picapica.me.intent.SettingsUIIntent
import com.obtara.picapica.me.state.SettingsUIState
import com.obtara.picapica.me.state.SettingsUIState.LogoutState

class SettingsViewModel : BaseViewModel<SettingsUIState, SettingsUIIntent>() {
    override fun initUiState() = SettingsUIState(LogoutState.INIT)

    override fun handleIntent(intent: SettingsUIIntent) {
        when(intent){
            is SettingsUIIntent.LogoutIntent -> logout()
        }
    }

    private fun logout(){
        // Declared outside the scope so the finally block can check it; a null result or a thrown
        // call leaves it null, which is reported as FAILED.
        var resp:String? = null
        scopeNetLife {
            sendUiState { copy(logoutState = LogoutState.LOADING) }
            resp = CommonApi.logout()
            resp.ifNonNull {
                sendUiState { copy(logoutState = LogoutState.SUCCEED) }
            }
        }.finally {
            resp.ifNull {
                sendUiState { copy(logoutState = LogoutState.FAILED) }
            }
        }
    }
}
