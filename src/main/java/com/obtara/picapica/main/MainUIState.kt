/*
 * Holds the main screen's state as two independent request statuses, one for the app config and
 * one for the user config, each being Init, Loading, Success or Failed.
 */
package com.obtara.picapica.main

import com.obtara.base.bean.AppConfigBean
import com.obtara.base.bean.UserConfigBean
import com.obtara.common.base.intf.IUiState

data class MainUIState(
    val getConfigState: GetConfigState,
    val getUserConfigState: GetUserConfigState
) : IUiState {

    sealed class GetConfigState{
        data object Init : GetConfigState()

        data object Loading : GetConfigState()

        /**
         * Success allows null data, so readers must still handle a missing bean.
         */
        data class Success(val data: AppConfigBean?) : GetConfigState()

        data object Failed : GetConfigState()

    }

    sealed class GetUserConfigState{
        data object Init : GetUserConfigState()

        data object Loading : GetUserConfigState()

        /**
         * As with the app config, a successful user config result may carry null.
         */
        data class Success(val data: UserConfigBean?) : GetUserConfigState()

        data object Failed : GetUserConfigState()

    }

}
