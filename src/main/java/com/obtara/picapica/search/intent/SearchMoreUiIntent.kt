/*
 * Carries one request: fetch a page of results of one type for a keyword, with the page index
 * defaulting to 1.
 */
package com.obtara.picapica.search.intent

import com.obtara.common.base.intf.IUiIntent

sealed class SearchMoreUiIntent : IUiIntent {
    data class FetchSearchListByType(
        val type: String,
        val keyword: String,
        val index: Int = 1
    ) : SearchMoreUiIntent()
}
