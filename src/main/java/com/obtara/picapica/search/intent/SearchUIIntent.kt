/*
 * Lists the four actions a search UI can send: run a mixed search for a keyword, and load, add to
 * or clear the search history.
 */
package com.obtara.picapica.search.intent

import com.obtara.common.base.intf.IUiIntent

sealed class SearchUIIntent : IUiIntent {
    data class FetchSearchContentByKeyword(val keyword: String) : SearchUIIntent()
    data object GetSearchHistoryList : SearchUIIntent()
    data class AddSearchHistory(val keyword: String) : SearchUIIntent()
    data object ClearSearchHistory : SearchUIIntent()
}
