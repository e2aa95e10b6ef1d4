/*
 * Holds the room-list load state as one of four phases; LOADING and SUCCEED also record which page
 * they concern.
 */
package com.obtara.picapica.home.state

import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.home.bean.RoomRecommendBean

data class HomeRoomUIState(
    val getRoomListState: GetRoomListState,
) : IUiState {
    sealed class GetRoomListState {
        data object INIT : GetRoomListState()
        data class LOADING(val currentPage: Int) : GetRoomListState()
        /**
         * hasMore defaults to true unless the caller passes false.
         */
        data class SUCCEED(
            val data: List<RoomRecommendBean>, val hasMore: Boolean = true,
            val currentPage: Int
        ) : GetRoomListState()

        data object FAILED : GetRoomListState()
    }
}
