/*
 * Models the publish-moment action as one state inside an IUiState: INIT, LOADING, SUCCEED or
 * FAILED.
 */
package com.obtara.picapica.moment.state

import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.moment.bean.MomentBean

data class PublishMomentUIState(val publishMomentState: PublishMomentState) : IUiState {
    sealed class PublishMomentState {
        data object INIT : PublishMomentState()
        data object LOADING : PublishMomentState()
        /**
         * The published MomentBean is optional and is null by default.
         */
        data class SUCCEED(val data: MomentBean? = null) : PublishMomentState()
        data object FAILED : PublishMomentState()
    }
}
