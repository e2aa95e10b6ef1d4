/*
 * Holds the current LoadUserState as the only field of the user-selection UI state.
 */
package com.obtara.picapica.message.user.select

import com.obtara.common.base.intf.IUiState

data class UserSelectUIState(
        val loadUserState: LoadUserState,
) : IUiState
