/*
 * Holds the state of three separate requests, each a sealed class moving through INIT, LOADING,
 * SUCCEED with a result, or FAILED.
 */
package com.obtara.picapica.me.state

import com.obtara.base.bean.UserInfoResp
import com.obtara.common.base.intf.IUiState

/**
 * As a data class, copy can change one sub-state and keep the other two.
 */
data class AccountSafeUIState(
    val getAccountSafeUIState: GetAccountSafeUIState,
    val bindAccountUIState: BindAccountUIState,
    val userDestroyUIState: UserDestroyUIState
): IUiState {
    sealed class GetAccountSafeUIState {
        data object INIT : GetAccountSafeUIState()
        data object LOADING : GetAccountSafeUIState()
        /**
         * Only success carries user info; FAILED holds no error detail.
         */
        data class SUCCEED(val data : UserInfoResp) : GetAccountSafeUIState()
        data object FAILED : GetAccountSafeUIState()
    }

    sealed class BindAccountUIState {
        data object INIT : BindAccountUIState()
        data object LOADING : BindAccountUIState()
        data class SUCCEED(val type : String) : BindAccountUIState()
        data object FAILED : BindAccountUIState()
    }

    sealed class UserDestroyUIState {
        data object INIT : UserDestroyUIState()
        data object LOADING : UserDestroyUIState()
        /**
         * Success carries a string here, the same as binding.
         */
        data class SUCCEED(val type : String) : UserDestroyUIState()
        data object FAILED : UserDestroyUIState()
    }
}
