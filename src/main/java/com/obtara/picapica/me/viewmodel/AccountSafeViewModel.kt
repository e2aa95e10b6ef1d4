/*
 * Turns account-safety intents into network calls and folds each result into one UI state that
 * holds a separate sub-state per operation. handleIntent routes each intent to a private method,
 * which launches a scopeNetLife coroutine and stores the response in a local var. A non-null
 * response sends SUCCEED through sendUiState, which copies the current state. The finally_ block
 * then checks the same var: if it is still null, FAILED is sent, so a thrown error and a null
 * response end the same way.
 */
package com.obtara.picapica.me.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.UserInfoResp
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNonNull
import com.obtara.common.ext.ifNull
import com.obtara.picapica.me.api.MeApi
import com.obtara.picapica.me.intent.AccountSafeUiIntent
import com.obtara.picapica.me.intent.AccountSafeUiIntent.BindAccountIntent
import com.obtara.picapica.me.intent.AccountSafeUiIntent.GetAccountSafeIntent
import com.obtara.picapica.me.intent.AccountSafeUiIntent.UserDestroyIntent
import com.obtara.picapica.me.state.AccountSafeUIState
import com.obtara.picapica.me.state.AccountSafeUIState.BindAccountUIState
import com.obtara.picapica.me.state.AccountSafeUIState.GetAccountSafeUIState
import com.obtara.picapica.me.state.AccountSafeUIState.UserDestroyUIState

class AccountSafeViewModel : BaseViewModel<AccountSafeUIState, AccountSafeUiIntent>() {

    /**
     * All three sub-states start at INIT, so the screen shows no result until an intent arrives.
     */
    override fun initUiState() = AccountSafeUIState(
        getAccountSafeUIState = GetAccountSafeUIState.INIT,
        bindAccountUIState = BindAccountUIState.INIT,
        userDestroyUIState = UserDestroyUIState.INIT,
    )

    override fun handleIntent(intent: AccountSafeUiIntent) {
        when (intent) {
            is GetAccountSafeIntent -> {
                getAccountSafe()
            }

            is BindAccountIntent -> {
                bindAccount(intent)
            }

            is UserDestroyIntent -> {
                userDestroy(intent.op)
            }
        }
    }


    /** 获取账户安全数据 */
    private fun getAccountSafe() {
        // Declared outside the coroutine so the finally_ block can see whether a response was ever
        // assigned; it stays null if the request fails before assignment.
        var resp: UserInfoResp? = null
        scopeNetLife {
            sendUiState {
                copy(getAccountSafeUIState = GetAccountSafeUIState.LOADING)
            }
            resp = CommonApi.getUserProfileById(AccountManager.getUserId())
            resp.ifNonNull {
                sendUiState {
                    copy(getAccountSafeUIState = GetAccountSafeUIState.SUCCEED(this@ifNonNull))
                }
            }

        }.finally_ {
            // A null resp means SUCCEED was never sent, so FAILED replaces the LOADING state set
            // at the start.
            resp.ifNull {
                sendUiState {
                    copy(getAccountSafeUIState = GetAccountSafeUIState.FAILED)
                }
            }
        }
    }

    /** 绑定三方账户 */
    private fun bindAccount(intent: BindAccountIntent) {
        var resp: String? = null
        scopeNetLife {
            sendUiState {
                copy(bindAccountUIState = BindAccountUIState.LOADING)
            }
            resp = MeApi.bindAccount(
                intent.type,
                intent.oauthOpenid,
                intent.oauthCode,
                intent.oauthToken
            )
            // Success depends only on the returned string being non-null; its content is ignored,
            // and SUCCEED carries the requested account type instead.
            resp.ifNonNull {
                sendUiState {
                    copy(bindAccountUIState = BindAccountUIState.SUCCEED(intent.type))
                }
            }
        }.finally_ {
            resp.ifNull {
                sendUiState {
                    copy(bindAccountUIState = BindAccountUIState.FAILED)
                }
            }
        }
    }


    /** 注销账号 */
    private fun userDestroy(op: String) {
        var resp: String? = null
        // Unlike the other two operations, no LOADING state is sent before this request starts.
        scopeNetLife {
            resp = MeApi.userDestroy(op)
            resp.ifNonNull {
                sendUiState {
                    // Success carries the returned string itself, not the op that was passed in.
                    copy(userDestroyUIState = UserDestroyUIState.SUCCEED(this@ifNonNull))
                }
            }
        }.finally_ {
            resp.ifNull {
                sendUiState {
                    copy(userDestroyUIState = UserDestroyUIState.FAILED)
                }
            }
        }

    }
}
