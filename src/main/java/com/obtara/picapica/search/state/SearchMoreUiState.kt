/*
 * Wraps the state of loading more search results in one field, which is one of INIT, LOADING,
 * FAILED or SUCCEED.
 */
package com.obtara.picapica.search.state

import com.obtara.common.base.intf.IUiState

data class SearchMoreUiState(
    val fetchData: FetchMoreUiState
) : IUiState {
    sealed class FetchMoreUiState {
        data object INIT : FetchMoreUiState()
        data object LOADING : FetchMoreUiState()
        data object FAILED : FetchMoreUiState()
        /**
         * Holds untyped result items and whether another page can be requested.
         */
        data class SUCCEED(
            val data: List<Any>,
            val hasMore: Boolean
        ) : FetchMoreUiState()
    }
}
