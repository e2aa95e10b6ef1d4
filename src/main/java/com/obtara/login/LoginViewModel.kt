/*
 * Handles login intents by posting a START state, calling the login API with the OAuth and
 * verify-token fields, saving any returned user to the account manager and posting SUCCEED. It
 * posts FAILED when no user comes back or the request ends without one.
 */
package com.obtara.login

import androidx.collection.ArrayMap
import androidx.lifecycle.scopeNetLife
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull
import com.obtara.login.api.LoginApi
import com.obtara.login.state.LoginState

class LoginViewModel : BaseViewModel<LoginUIState, LoginUIIntent>() {
    override fun handleIntent(intent: LoginUIIntent) {
        // Only Login intents start work, and every other intent is ignored.
        when (intent) {
            is LoginUIIntent.Login -> login(intent)
            else -> {}
        }
    }

    override fun initUiState(): LoginUIState {
        return LoginUIState(LoginState.INIT)
    }

    private fun login(loginData: LoginUIIntent.Login) {
        val paramsMap = ArrayMap<String, Any>()
        paramsMap["type"] = loginData.type
        paramsMap["oauthOpenid"] = loginData.oauthOpenId
        paramsMap["oauthToken"] = loginData.oauthToken
        paramsMap["oauthCode"] = loginData.oauthCode
        paramsMap["uverifyToken"] = loginData.uVerifyToken
        // This is declared outside the scope so the finally block can see whether a user was
        // obtained.
        var result: UserInfo? = null
        scopeNetLife {
            sendUiState { copy(loginState = LoginState.START(loginData.type)) }
            result = LoginApi.login(paramsMap)
            // A null response from the API is also treated as a failure and is posted inside the
            // scope.
            result?.let { userInfo ->
                AccountManager.setUserInfo(userInfo)
                sendUiState { copy(loginState = LoginState.SUCCEED(loginData.type, userInfo)) }
            } ?: sendUiState { copy(loginState = LoginState.FAILED(loginData.type)) }
        }.finally {
            // The request threw or was cancelled before a user was obtained
            ifNull(result) {
                sendUiState { copy(loginState = LoginState.FAILED(loginData.type)) }
            }
        }
    }

}
