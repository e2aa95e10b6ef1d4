/*
 * Serves a paged search-results list for rooms or users. handleIntent routes each fetch intent by
 * its type string to a fetch method, which calls SearchApi inside scopeNetLife and publishes
 * results through sendUiState. The state starts at INIT and becomes LOADING only for page 1. It
 * then becomes SUCCEED with the items and a hasMore flag, or FAILED on an exception.
 */
package com.obtara.picapica.search.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.common.base.BaseViewModel
import com.obtara.picapica.search.api.SearchApi
import com.obtara.picapica.search.intent.SearchMoreUiIntent
import com.obtara.picapica.search.state.SearchMoreUiState
import com.obtara.picapica.search.state.SearchMoreUiState.FetchMoreUiState

class SearchMoreViewModel : BaseViewModel<SearchMoreUiState, SearchMoreUiIntent>() {

    override fun initUiState(): SearchMoreUiState = SearchMoreUiState(SearchMoreUiState.FetchMoreUiState.INIT)

    override fun handleIntent(intent: SearchMoreUiIntent) {
        when (intent) {
            is SearchMoreUiIntent.FetchSearchListByType -> {
                // Only "room" and "user" match; any other type string sends no state at all.
                when (intent.type) {
                    "room" -> {
                        fetchRoomList(intent.keyword, intent.index)
                    }
                    "user" -> {
                        fetchUserList(intent.keyword, intent.index)
                    }
                }
            }
        }
    }

    private fun fetchRoomList(keyword: String, index: Int, limit: Int = 20){
        scopeNetLife {
            try {
                // Loading state is shown only for the first page
                if (index == 1){
                    sendUiState { copy(FetchMoreUiState.LOADING) }
                }
                val resp = SearchApi.fetchRoomList(keyword, index, limit)
                // A null response sends nothing, so page 1 stays in LOADING.
                if (resp != null){
                    // Null items become an empty list, null elements are dropped, and a missing
                    // hasMore counts as false, reporting no further pages.
                    sendUiState { copy(FetchMoreUiState.SUCCEED(resp.items?.filterNotNull() ?: mutableListOf(), resp.hasMore?: false)) }
                }
            } catch (e: Exception){
                // Any exception from the call maps to FAILED, dropping the error detail.
                sendUiState { copy(FetchMoreUiState.FAILED) }
            }
        }
    }

    /**
     * Same flow as fetchRoomList, but against the user search endpoint.
     */
    private fun fetchUserList(keyword: String, index: Int, limit: Int = 20){
        scopeNetLife {
            try {
                // Loading state is shown only for the first page
                if (index == 1){
                    sendUiState { copy(FetchMoreUiState.LOADING) }
                }
                val resp = SearchApi.fetchUserList(keyword, index, limit)
                if (resp != null){
                    sendUiState { copy(FetchMoreUiState.SUCCEED(resp.items?.filterNotNull() ?: mutableListOf(), resp.hasMore?: false)) }
                }
            } catch (e: Exception){
                sendUiState { copy(FetchMoreUiState.FAILED) }
            }
        }
    }

}
