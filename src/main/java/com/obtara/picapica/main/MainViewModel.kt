/*
 * Turns two intents into network requests for app and user configuration and publishes each
 * request's progress in the shared UI state. Each loader sets its own field to Loading, stores the
 * response in a local, sets Success when the response is non-null, and sets Failed in finally_
 * whenever that local stayed null. Each update uses copy on one field, so the two requests never
 * overwrite each other's state.
 */
package com.obtara.picapica.main

import androidx.lifecycle.scopeNetLife
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.AppConfigBean
import com.obtara.base.bean.UserConfigBean
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull

class MainViewModel : BaseViewModel<MainUIState, MainUIIntent>() {
    /**
     * Both requests start in Init until an intent is handled.
     */
    override fun initUiState(): MainUIState {
        return MainUIState(
            getConfigState = MainUIState.GetConfigState.Init,
            getUserConfigState = MainUIState.GetUserConfigState.Init,
        )
    }

    override fun handleIntent(intent: MainUIIntent) {
        when (intent) {
            is MainUIIntent.GetConfigIntent -> {
                getConfig()
            }
            is MainUIIntent.GetUserConfigIntent -> {
                getUserConfig()
            }
        }
    }

    private fun getUserConfig() {
        // Declared outside the scope so finally_ can check it; it stays null if the request throws
        // or returns null.
        var result: UserConfigBean? = null
        scopeNetLife {
            sendUiState {
                copy(
                    getUserConfigState = MainUIState.GetUserConfigState.Loading
                )
            }
            result = CommonApi.getUserConfig()
            // A null response skips Success here and is reported as Failed by finally_ instead.
            result?.apply {
                sendUiState {
                    copy(
                        getUserConfigState = MainUIState.GetUserConfigState.Success(this@apply)
                    )
                }
            }
        }.finally_ {
            // No config received (request failed or returned nothing)
            result.ifNull {
                sendUiState { copy(getUserConfigState = MainUIState.GetUserConfigState.Failed) }
            }
        }
    }

    private fun getConfig() {
        var result: AppConfigBean? = null
        scopeNetLife {
            sendUiState {
                copy(
                    getConfigState = MainUIState.GetConfigState.Loading
                )
            }
            // Same flow as getUserConfig, but it writes only getConfigState.
            result = CommonApi.getConfig()
            result?.apply {
                sendUiState {
                    copy(
                        getConfigState = MainUIState.GetConfigState.Success(this@apply)
                    )
                }
            }
        }.finally_ {
            // No config received (request failed or returned nothing)
            result.ifNull {
                sendUiState { copy(getConfigState = MainUIState.GetConfigState.Failed) }
            }
        }
    }
}
