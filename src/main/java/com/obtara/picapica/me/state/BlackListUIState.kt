/*
 * Holds a block-list screen's state as two separate sealed sub-states, one for fetching the list
 * and one for deleting an entry. Each is INIT, LOADING, SUCCEED or FAILED, with data only on
 * SUCCEED.
 */
package com.obtara.picapica.me.state

import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.me.bean.BlackListResp

data class BlackListUIState(
    val getBlackListUIState: GetBlackListUIState,
    val deleteBlackUserUIState: DeleteBlackUserUIState
) : IUiState {
    sealed class GetBlackListUIState{
        data object LOADING : GetBlackListUIState()
        data object INIT : GetBlackListUIState()
        data class SUCCEED(val resp: BlackListResp) : GetBlackListUIState()
        data object FAILED : GetBlackListUIState()
    }

    sealed class DeleteBlackUserUIState{
        data object LOADING : DeleteBlackUserUIState()
        data object INIT : DeleteBlackUserUIState()
        /**
         * Pairs the String result with an Int position in one value.
         */
        data class SUCCEED(val data: String,val deletePosition:Int) : DeleteBlackUserUIState()
        data object FAILED : DeleteBlackUserUIState()
    }
}
