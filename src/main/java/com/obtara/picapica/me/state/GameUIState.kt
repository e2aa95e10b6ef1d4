/*
 * Tracks the screen state of three separate game requests: loading preset games, adding a user
 * game and updating one. Each request has its own INIT, LOADING, SUCCEED or FAILED status, so one
 * can be loading while another has already finished.
 */
package com.obtara.picapica.me.state

import com.obtara.base.bean.GamePreset
import com.obtara.base.bean.UserGame
import com.obtara.common.base.intf.IUiState

/**
 * Being a data class, copy() can replace one request's status while keeping the other two
 * unchanged.
 */
data class GameUIState(
    val getPresetGame: GetPresetGameState,
    val addUserGame: AddUserGameState,
    val updateUserGame: UpdateUserGameState
) : IUiState {
    sealed class GetPresetGameState {
        data object INIT : GetPresetGameState()
        data object LOADING : GetPresetGameState()
        /**
         * Only SUCCEED carries a result; FAILED holds no error details.
         */
        data class SUCCEED(val data: List<GamePreset>) : GetPresetGameState()
        data object FAILED : GetPresetGameState()
    }

    sealed class AddUserGameState {
        data object INIT : AddUserGameState()
        data object LOADING : AddUserGameState()
        data class SUCCEED(val data: UserGame) : AddUserGameState()
        data object FAILED : AddUserGameState()
    }

    sealed class UpdateUserGameState {
        data object INIT : UpdateUserGameState()
        data object LOADING : UpdateUserGameState()
        data class SUCCEED(val data: UserGame) : UpdateUserGameState()
        data object FAILED : UpdateUserGameState()
    }
}
