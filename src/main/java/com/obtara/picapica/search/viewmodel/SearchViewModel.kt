/*
 * Turns search intents into UI state: it keeps a per-user keyword history as a JSON list under a
 * key built from the current user id, and runs a network search whose grouped results are
 * flattened into one list for display. handleIntent dispatches each intent. History intents read
 * or rewrite the stored list and publish it as GetSearchHistoryState. A fetch intent first records
 * an analytics click and then moves searchMixState through LOADING to SUCCEED or FAILED.
 */
package com.obtara.picapica.search.viewmodel

import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull
import com.obtara.common.ext.size
import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.search.R
import com.obtara.picapica.search.api.SearchApi
import com.obtara.picapica.search.bean.SearchAllResp
import com.obtara.picapica.search.bean.SearchShowTypeTitle
import com.obtara.picapica.search.intent.SearchUIIntent
import com.obtara.picapica.search.state.SearchUIState
import com.obtara.picapica.search.state.SearchUIState.GetSearchHistoryState
import com.obtara.picapica.search.state.SearchUIState.SearchMixState
import com.obtara.tracker.SensorsEventReport

class SearchViewModel : BaseViewModel<SearchUIState, SearchUIIntent>() {

    override fun initUiState(): SearchUIState {
        return SearchUIState(GetSearchHistoryState(), SearchMixState.INIT)
    }

    override fun handleIntent(intent: SearchUIIntent) {
        when (intent) {
            is SearchUIIntent.GetSearchHistoryList -> {
                sendSearchHistoryUiState()
            }
            is SearchUIIntent.AddSearchHistory -> {
                // The keyword is saved before the state is sent, so the re-read list already
                // contains it.
                addSearchHistory(intent.keyword)
                sendSearchHistoryUiState()
            }
            is SearchUIIntent.ClearSearchHistory -> {
                // An empty string is what getSearchHistoryList treats as an empty history.
                KVCache.set(getSearchHistorySaveKey(), "")
            }
            is SearchUIIntent.FetchSearchContentByKeyword -> {
                reportSearch(intent.keyword)
                fetchSearchContentByKeyword(intent.keyword)
            }
        }
    }

    private fun sendSearchHistoryUiState() {
        sendUiState {
            copy(getSearchHistoryState = GetSearchHistoryState(getSearchHistoryList()))
        }
    }

    private fun getSearchHistoryList(): MutableList<String> {
        val key = getSearchHistorySaveKey()
        // A missing value becomes an empty string, and an empty value returns a new empty list
        // without calling Gson.
        val value = Serialize.mmkv.deserialize<String>(key) ?: ""
        if (TextUtils.isEmpty(value)) {
            return mutableListOf()
        }
        // The TypeToken keeps the generic element type, so Gson builds a list of strings.
        val turnsType = object : TypeToken<MutableList<String>>() {}.type

        return Gson().fromJson(value, turnsType)
    }

    private fun addSearchHistory(input: String) {
        val list = getSearchHistoryList();
        // Removing an existing copy moves a repeated keyword to the newest end: with [a, b, c] and
        // input a, the result is [b, c, a].
        if (list.contains(input)) {
            list.remove(input)
        }
        // drop the oldest entry once the history limit is reached
        if (list.size() >= ResourceUtils.getInteger(R.integer.search_history_show_count)) {
            // Index 0 holds the oldest keyword. With a limit of 3 and [a, b, c], adding d gives
            // [b, c, d].
            list.removeAt(0)
        }

        list.add(input)
        KVCache.set(getSearchHistorySaveKey(), Gson().toJson(list))
    }

    /**
     * The user id is appended directly to the prefix, so each account has its own history entry.
     */
    private fun getSearchHistorySaveKey() = "search_history" + AccountManager.getUserId()

    private fun fetchSearchContentByKeyword(keyword: String) {
        // Declared outside the scope so the finally block can tell whether a response ever
        // arrived.
        var reponse: SearchAllResp? = null
        scopeNetLife {
            sendUiState { copy(searchMixState = SearchMixState.LOADING) }
            reponse = SearchApi.fetchSearchAllList(keyword)
            if (reponse != null) {
                sendUiState { copy(searchMixState = SearchMixState.SUCCEED(convertData(reponse))) }
            } else {
                sendUiState { copy(searchMixState = SearchMixState.FAILED) }
            }
        }.finally {
            // request ended without a response (e.g. error or cancellation)
            ifNull(reponse) {
                sendUiState {
                    copy(searchMixState = SearchMixState.FAILED)
                }
            }
        }
    }

    /**
     * Each result of type room or user that has a non-empty list adds a SearchShowTypeTitle header
     * followed by its non-null items. Other types and empty groups add nothing, so rooms [r1,
     * null, r2] yield [title, r1, r2].
     */
    private fun convertData(response: SearchAllResp?): MutableList<Any> {
        val list: MutableList<Any> = mutableListOf()
        response?.result?.forEach { result ->
            result?.let {
                when (it.type) {
                    "room" -> {
                        if ((it.rooms?.size ?: 0) > 0) {
                            list.add(SearchShowTypeTitle(it.title, it.type, it.hasMore))
                            list.addAll(it.rooms?.filterNotNull() ?: mutableListOf())
                        }
                    }
                    "user" -> {
                        if ((it.users?.size ?: 0) > 0) {
                            list.add(SearchShowTypeTitle(it.title, it.type, it.hasMore))
                            list.addAll(it.users?.filterNotNull() ?: mutableListOf())
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        return list
    }

    private fun reportSearch(content: String) {
        // The searched text is sent as the search_content property of the click event.
        SensorsEventReport.reportClick("search_content_record_picapica", mapOf("search_content" to content))
    }
}
