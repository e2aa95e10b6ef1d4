/*
 * Holds a hobby-tag screen's state as two separate sealed sub-states, one for loading the tag list
 * and one for updating it. Each is INIT, LOADING, SUCCEED or FAILED on its own, and only SUCCEED
 * carries data.
 */
package com.obtara.picapica.me.state

import com.obtara.base.bean.UserTag
import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.me.bean.UserTagListResp

data class AddHobbyUIState(
    val getBobbyListUIState: GetBobbyListUIState,
    val updateBobbyListUIState: UpdateBobbyListUIState
) : IUiState {
    sealed class GetBobbyListUIState{
        data object LOADING : GetBobbyListUIState()
        data object INIT : GetBobbyListUIState()
        data class SUCCEED(val data: UserTagListResp) : GetBobbyListUIState()
        data object FAILED : GetBobbyListUIState()
    }

    sealed class UpdateBobbyListUIState{
        data object LOADING : UpdateBobbyListUIState()
        data object INIT : UpdateBobbyListUIState()
        /**
         * Carries the resulting tag list together with a single UserTag.
         */
        data class SUCCEED(val data: List<UserTag>,val tag:UserTag) : UpdateBobbyListUIState()
        data object FAILED : UpdateBobbyListUIState()
    }
}
