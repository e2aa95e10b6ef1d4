/*
 * Handles room-list intents by fetching one page of recommended rooms and moving the state from
 * LOADING for that page to SUCCEED or FAILED. The version returned by each successful response is
 * sent with the next request.
 */
package com.obtara.picapica.home.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.common.base.BaseViewModel
import com.obtara.picapica.home.api.HomeApi
import com.obtara.picapica.home.intent.HomeRoomUIIntent
import com.obtara.picapica.home.state.HomeRoomUIState

class HomeRoomViewModel : BaseViewModel<HomeRoomUIState, HomeRoomUIIntent>(){
    /**
     * Starts at 0 and is shared by every page and type.
     */
    private var versionCode = 0
    override fun initUiState(): HomeRoomUIState = HomeRoomUIState(HomeRoomUIState.GetRoomListState.INIT)

    override fun handleIntent(intent: HomeRoomUIIntent) {
        when(intent){
            is HomeRoomUIIntent.GetRoomListIntent -> {
                getRoomList(intent)
            }
        }
    }
    private fun getRoomList(intent:HomeRoomUIIntent.GetRoomListIntent){
        scopeNetLife {
            sendUiState {
                copy(
                    getRoomListState = HomeRoomUIState.GetRoomListState.LOADING(intent.page)
                )
            }
            try {
                // A null response sends no further state, so the state stays LOADING.
                HomeApi.fetchRoomRecommendList(intent.type,versionCode,intent.page)?.let {
                    versionCode = it.version
                    //获取成功，更新state:SUCCEED
                    sendUiState {
                        // Null items become an empty list and null entries are dropped, so [a,
                        // null, b] yields [a, b].
                        copy(
                            getRoomListState = HomeRoomUIState.GetRoomListState.SUCCEED(it.items?.filterNotNull() ?: arrayListOf(), it.hasMore, intent.page)
                        )
                    }
                }
            }catch (e : Exception){
                // Any Exception maps to FAILED, which carries no page number.
                sendUiState {
                    copy(
                        getRoomListState = HomeRoomUIState.GetRoomListState.FAILED
                    )
                }
            }

        }
    }
}
