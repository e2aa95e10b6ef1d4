/*
 * Login screen UI state, wrapping a single LoginState value.
 */
package com.obtara.login

import com.obtara.common.base.intf.IUiState
import com.obtara.login.state.LoginState

data class LoginUIState(
    val loginState: LoginState
) : IUiState
