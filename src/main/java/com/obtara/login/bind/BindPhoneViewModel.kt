/*
 * Turns bind-phone screen intents into network calls and reports each call's progress through one
 * shared UI state. The three sub-states for code request, phone binding and account relating
 * change independently via copy. Each request moves its own sub-state to START, then to SUCCEED or
 * FAILED. A local result variable lets the finally handler see whether the API call ever returned.
 */
package com.obtara.login.bind

import androidx.lifecycle.scopeNetLife
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull
import com.obtara.login.api.LoginApi
import com.obtara.login.bean.BindPhoneBean
import com.obtara.login.bean.RelateBindBean
import com.obtara.login.state.BindPhoneState
import com.obtara.login.state.GetCodeState
import com.obtara.login.state.RelateBindState
import org.json.JSONObject

class BindPhoneViewModel : BaseViewModel<BindPhoneUIState, BindPhoneUIIntent>() {
    /**
     * All three sub-states start at INIT, so the screen shows no progress or outcome until an
     * intent arrives.
     */
    override fun initUiState(): BindPhoneUIState {
        return BindPhoneUIState(
            getCodeState = GetCodeState.INIT,
            bindPhoneState = BindPhoneState.INIT,
            relateBindState = RelateBindState.INIT
        )
    }


    override fun handleIntent(intent: BindPhoneUIIntent) {
        when (intent) {
            is BindPhoneUIIntent.BindPhone -> bindPhone(intent.phone, intent.code)
            is BindPhoneUIIntent.GetCode -> getCode(intent.phone, intent.module)
            is BindPhoneUIIntent.RelateBind -> relateBind(intent.fromUserId, intent.toUserId)
        }
    }

    private fun relateBind(fromUserId: Long, toUserId: Long) {
        // Assigned only after the API call returns, so it stays null when the call throws and the
        // finally handler can tell that apart.
        var result: RelateBindBean? = null
        scopeNetLife {
            sendUiState { copy(relateBindState = RelateBindState.START) }
            val bean = LoginApi.relateBind(fromUserId, toUserId)
            result = bean
            // The account is updated before SUCCEED is sent, so observers reacting to success
            // already read the new user info.
            bean?.userInfo ?.let {
                AccountManager.updateUser(it)
            }

            bean?.also {
                sendUiState {
                    copy(relateBindState = RelateBindState.SUCCEED(it))
                }
            } ?: sendUiState {
                copy(relateBindState = RelateBindState.FAILED)
            }
        }.finally {
            // The request failed before producing a result
            result.ifNull {
                sendUiState {
                    copy(relateBindState = RelateBindState.FAILED)
                }
            }
        }

    }

    private fun bindPhone(phone: String, code: String) {
        var result: BindPhoneBean? = null
        scopeNetLife {
            sendUiState { copy(bindPhoneState = BindPhoneState.START) }
            val bean = LoginApi.bindPhone(phone, code)
            result = bean
            if (bean != null) {
                sendUiState {
                    copy(bindPhoneState = BindPhoneState.SUCCEED(bean))
                }
            } else {
                sendUiState {
                    copy(bindPhoneState = BindPhoneState.FAILED)
                }
            }
        }.finally {
            // Covers failures that skip the branches above; a null bean reaches FAILED here as
            // well as in the else branch.
            result.ifNull {
                sendUiState {
                    copy(bindPhoneState = BindPhoneState.FAILED)
                }
            }
        }
    }

    private fun getCode(phone: String, module: String) {
        var result: String? = null
        scopeNetLife {
            sendUiState { copy(getCodeState = GetCodeState.START) }
            val json = LoginApi.getSmsCode(phone, module)
            result = json
            try {
                // Null json becomes an empty string, which fails to parse and lands in the catch.
                // A missing "code" key also throws. {"code":"0"} gives SUCCEED, while {"code":1}
                // reads as "1" and gives FAILED.
                val code = JSONObject(json ?: "").getString("code")
                if (code == "0") {
                    sendUiState {
                        copy(getCodeState = GetCodeState.SUCCEED)
                    }
                } else {
                    sendUiState {
                        copy(getCodeState = GetCodeState.FAILED)
                    }
                }
            } catch (e: Exception) {
                sendUiState {
                    copy(getCodeState = GetCodeState.FAILED)
                }
            }
        }.finally {
            result.ifNull {
                sendUiState {
                    copy(getCodeState = GetCodeState.FAILED)
                }
            }
        }
    }

}
