/*
 * Holds the profile-editing screen's state as three independent sealed sub-states: user info,
 * picture list and place list. Each moves among INIT, LOADING, SUCCEED and FAILED, and only
 * SUCCEED carries data.
 */
package com.obtara.picapica.me.state

import com.obtara.base.bean.Area
import com.obtara.base.bean.UserInfo
import com.obtara.base.bean.UserPicture
import com.obtara.common.base.intf.IUiState

data class ModifyProfileUIState(
    val updateUserInfoState: UpdateUserInfoState,
    val updateUserPicState: UpdateUserPicState,
    val getLivePlace: GetLivePlace,
) : IUiState {

    sealed class UpdateUserInfoState : IUiState {
        data object INIT : UpdateUserInfoState()
        /**
         * updateType travels with the returned UserInfo so an observer can branch on it.
         */
        data class SUCCEED(val data: UserInfo, val updateType: String) : UpdateUserInfoState()
        data object LOADING : UpdateUserInfoState()
        data object FAILED : UpdateUserInfoState()
    }

    sealed class UpdateUserPicState : IUiState {
        data object INIT : UpdateUserPicState()
        /**
         * The default of -1 lies outside any list index, so a success built without a position
         * names no deleted entry.
         */
        data class SUCCEED(val data: List<UserPicture>, val deletePosition: Int = -1) : UpdateUserPicState()
        data object LOADING : UpdateUserPicState()
        data object FAILED : UpdateUserPicState()
    }


    sealed class GetLivePlace : IUiState {
        data object INIT : GetLivePlace()
        data class SUCCEED(val data: List<Area>) : GetLivePlace()
        data object LOADING : GetLivePlace()
        data object FAILED : GetLivePlace()
    }


}
