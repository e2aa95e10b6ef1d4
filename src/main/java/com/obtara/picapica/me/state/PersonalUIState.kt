/*
 * Holds the personal page's three request states as one immutable IUiState value. Each state is a
 * sealed class with INIT, LOADING, FAILED and SUCCEED cases, and only SUCCEED carries data, so a
 * when over it can be exhaustive. Being a data class, one state can be replaced with copy while
 * the other two stay unchanged.
 */
package com.obtara.picapica.me.state

import com.obtara.base.bean.GamePreset
import com.obtara.base.bean.UserInfoResp
import com.obtara.common.base.intf.IUiState

import java.util.ArrayList

/**
 * @description: 个人中心页
 */
data class PersonalUIState constructor(
    val getUserInfoState: GetUserInfoState,
    val getPresetGameState: GetPresetGameState,
    val deleteUserGameState: DeleteUserGameState,
) : IUiState {

    sealed class GetUserInfoState {
        data object INIT     : GetUserInfoState()
        data object LOADING  : GetUserInfoState()
        data object FAILED   : GetUserInfoState()
        data class SUCCEED(val data: UserInfoResp): GetUserInfoState()
    }

    sealed class GetPresetGameState {
        data object INIT     : GetPresetGameState()
        data object LOADING  : GetPresetGameState()
        data object FAILED   : GetPresetGameState()
        data class SUCCEED(val data: ArrayList<GamePreset>): GetPresetGameState()
    }

    sealed class DeleteUserGameState {
        data object INIT     : DeleteUserGameState()
        data object LOADING  : DeleteUserGameState()
        data object FAILED   : DeleteUserGameState()
        /**
         * Unlike the other SUCCEED cases, this one carries an Int position as well as its String
         * result.
         */
        data class SUCCEED(val data: String, val deletePosition: Int): DeleteUserGameState()
    }
}
