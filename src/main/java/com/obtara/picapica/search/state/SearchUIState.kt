/*
 * Combines two separate parts of search state: the stored history keywords and the progress of a
 * mixed search.
 */
package com.obtara.picapica.search.state

import com.obtara.common.base.intf.IUiState

data class SearchUIState(
    val getSearchHistoryState: GetSearchHistoryState,
    val searchMixState: SearchMixState
) : IUiState {

    /**
     * Each instance gets its own empty mutable list by default, and edits made to that list in
     * place keep the same state object.
     */
    data class GetSearchHistoryState(
        val searchHistoryList: MutableList<String> = mutableListOf()
    )

    sealed class SearchMixState {
        data object INIT : SearchMixState()
        data object LOADING : SearchMixState()
        data object FAILED : SearchMixState()
        /**
         * Results are typed as Any, so items of different kinds can share one list.
         */
        data class SUCCEED(val data: List<Any>) : SearchMixState()
    }

}
