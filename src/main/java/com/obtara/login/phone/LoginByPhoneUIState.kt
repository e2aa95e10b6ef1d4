package com.obtara.login.phone

import com.obtara.common.base.intf.IUiState
import com.obtara.login.state.GetCodeState
import com.obtara.login.state.LoginState

/**
 * @property getCodeState GetCodeState
 * @property loginState LoginState
 */
data class LoginByPhoneUIState(val getCodeState : GetCodeState, val loginState : LoginState) : IUiState
