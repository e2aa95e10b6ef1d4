/*
 * Holds the moment list screen's UI state as three separate sub-states: fetching the list,
 * fetching the banners, and deleting a moment. Each sealed type offers INIT, LOADING, a SUCCEED
 * case carrying its result, and FAILED, so each part of the screen can be rendered on its own.
 */
package com.obtara.picapica.moment.state

import com.obtara.base.bean.BannerResp
import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.moment.bean.MomentListItemResp

data class MomentListUIState constructor(val getMomentListState: GetMomentListState,
                                         val getMomentBannerListState: GetMomentBannerListState,
                                         val deleteMomentState: DeleteMomentState
): IUiState {
    sealed class GetMomentListState {
        data object INIT : GetMomentListState()
        data object LOADING : GetMomentListState()
        /**
         * hasMore is nullable and defaults to true when a success is built without it.
         */
        data class SUCCEED(val data:List<MomentListItemResp>,val hasMore:Boolean?=true) : GetMomentListState()
        data object FAILED : GetMomentListState()
    }
    sealed class GetMomentBannerListState {
        data object INIT : GetMomentBannerListState()
        data object LOADING : GetMomentBannerListState()
        data class SUCCEED(val data:BannerResp) : GetMomentBannerListState()
        data object FAILED : GetMomentBannerListState()
    }
    sealed class DeleteMomentState {
        data object INIT : DeleteMomentState()
        data object LOADING : DeleteMomentState()
        /**
         * Only the deleted moment's id is carried, not the removed item itself.
         */
        data class SUCCEED(val momentId:Long) : DeleteMomentState()
        data object FAILED : DeleteMomentState()
    }
}
