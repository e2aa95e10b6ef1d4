/*
 * Turns phone-login intents into UI state changes. handleIntent sends GetCode and Login to request
 * methods that run inside scopeNetLife. Each request first sets its own field of the shared UI
 * state to START, then to SUCCEED or FAILED. A finally step passes the result variable to ifNull
 * so that FAILED can also be sent when no result was captured.
 */
package com.obtara.login.phone

import androidx.collection.ArrayMap
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull
import com.obtara.login.api.LoginApi
import com.obtara.login.state.GetCodeState
import com.obtara.login.state.LoginState
import com.obtara.net.scope.scopeNetLife
import org.json.JSONObject

class LoginByPhoneViewModel : BaseViewModel<LoginByPhoneUIState, LoginByPhoneUIIntent>() {
    override fun initUiState(): LoginByPhoneUIState =
        LoginByPhoneUIState(getCodeState = GetCodeState.INIT, loginState = LoginState.INIT)

    override fun handleIntent(intent: LoginByPhoneUIIntent) {
        when (intent) {
            is LoginByPhoneUIIntent.GetCode -> {
                getCode(intent.phone, intent.module)
            }
            is LoginByPhoneUIIntent.Login -> {
                login(intent)
            }
            else -> {}
        }
    }

    //获取验证码
    private fun getCode(phone: String, module: String) {
        // Declared outside the scope so the finally block can still read it after the request
        // ends.
        var smsCode: String? = null

        scopeNetLife {
            sendUiState { copy(getCodeState = GetCodeState.START) }
            smsCode = LoginApi.getSmsCode(phone, module)
            try {
                // A null response becomes an empty string, which JSONObject rejects; the catch
                // below then reports FAILED.
                val d = JSONObject(smsCode ?: "")
                // Only a "code" field equal to the string "0" counts as success; if the field is
                // missing, getString throws, which is also treated as failure.
                if (d.getString("code") == "0") {
                    sendUiState { copy(getCodeState = GetCodeState.SUCCEED) }
                } else {
                    sendUiState { copy(getCodeState = GetCodeState.FAILED) }
                }
            } catch (e: Exception) {
                sendUiState { copy(getCodeState = GetCodeState.FAILED) }
            }
        }.finally {
            // If getSmsCode threw before assigning, smsCode is still null at this point.
            smsCode.ifNull {
                sendUiState { copy(getCodeState = GetCodeState.FAILED) }
            }
        }
    }

    //请求登陆
    private fun login(loginData: LoginByPhoneUIIntent.Login) {
        val params = ArrayMap<String, Any>().apply {
            put("type", loginData.type)
            put("phone", loginData.phone)
            put("code", loginData.code)
            put("identity", loginData.identity)
            put("password", loginData.password)
            put("uverifyToken", loginData.uVerifyToken)
            put("oauthOpenid", loginData.oauthOpenId)
            put("oauthCode", loginData.oauthCode)
            put("oauthToken", loginData.oauthToken)
        }
        var loginResult: UserInfo? = null

        scopeNetLife {
            sendUiState { copy(loginState = LoginState.START(loginData.type)) }
            loginResult = LoginApi.login(params)
            loginResult?.let {
                // The user info is stored before SUCCEED is sent, so code reacting to success can
                // already read it from AccountManager.
                AccountManager.setUserInfo(it)
                sendUiState { copy(loginState = LoginState.SUCCEED(loginData.type, it)) }
            } ?: sendUiState { copy(loginState = LoginState.FAILED(loginData.type)) }
        }.finally {
            // Stays null when LoginApi.login returned null or threw; FAILED may then be sent a
            // second time.
            loginResult.ifNull {
                sendUiState { copy(loginState = LoginState.FAILED(loginData.type)) }
            }
        }
    }
}
