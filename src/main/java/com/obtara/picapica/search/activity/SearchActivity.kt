/*
 * Runs a search screen: keywords typed in the search bar or tapped in the history list each go to
 * the view model as two intents, one recording history and one fetching mixed results. Two
 * coroutines watch the view model's uiStateFlow. Each maps it to one slice, history or results,
 * and uses distinctUntilChanged so an unchanged slice does not redraw. The history layout and the
 * results page are switched so that at most one shows at a time. Result rows use three model
 * types, and tapping them opens a "more" screen, a personal page or a chat room.
 */
package com.obtara.picapica.search.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.base.bean.RoomBean
import com.obtara.base.bean.User
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.softinput.hideSoftInput
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.search.R
import com.obtara.picapica.search.bean.SearchShowTypeTitle
import com.obtara.picapica.search.databinding.ActivitySearchBinding
import com.obtara.picapica.search.intent.SearchUIIntent
import com.obtara.picapica.search.state.SearchUIState
import com.obtara.picapica.search.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchActivity : BaseThemeActivity<SearchViewModel, ActivitySearchBinding>() {

    override fun initView() {
        super.initView()
        dataBinding.apply {
            searchBar.apply {
                maxInputLength =
                    ResourceUtils.getInteger(R.integer.search_edit_max_length)
                onCancel = { finish() }
                onSearch = { keyword ->
                    doSearch(keyword)
                }
                // Clearing the input only swaps back to the history view. The adapter keeps its
                // last result models until the next successful search replaces them.
                onClearInput = {
                    page.hide()
                    historyLayout.show()
                }
            }
            historyLayout.apply {
                // Both views are hidden at once. Once the view model publishes the changed history
                // state, the history collector hides the page again and shows or hides the history
                // layout depending on whether the list is empty.
                onClear = {
                    hide()
                    page.hide()
                    viewModel.sendUiIntent(SearchUIIntent.ClearSearchHistory)
                }
                onItemClick = { keyword ->
                    searchBar.setSearchText(keyword)
                    doSearch(keyword)
                }
            }
            recyclerView.linear().setup {
                addType<SearchShowTypeTitle>(R.layout.item_view_search_type_title)
                addType<User>(R.layout.item_view_search_type_user)
                addType<RoomBean>(R.layout.item_view_search_type_room)
                // tv_more belongs to the title row layout. getModel must ask for the type bound to
                // the clicked row, or the cast fails.
                onClick(R.id.tv_more) {
                    val typeTitle = getModel<SearchShowTypeTitle>()
                    clickMore(typeTitle.type, typeTitle.title)
                }
                onClick(R.id.user_layout) {
                    val user = getModel<User>()
                    openPersonalPage(user.id)
                }
                onClick(R.id.room_layout) {
                    val room = getModel<RoomBean>()
                    PicaPageManager.openChatRoomPage(room.id, "search")
                }
                // Tapping an avatar goes to the user's current room when inRoom is true. Otherwise
                // it opens the same personal page as a tap on the row.
                onClick(R.id.user_avatar_view) {
                    val user = getModel<User>()
                    if (user.inRoom) {
                        PicaPageManager.openChatRoomPage(user.inRoomId, "search")
                    } else {
                        openPersonalPage(user.id)
                    }
                }
            }
            page.apply {
                // Paging gestures are off, so the page only switches between its loading, empty,
                // error and content views.
                setEnableRefresh(false)
                setEnableLoadMore(false)
            }
        }

    }

    /**
     * Sends the current search bar text along with the row's type and title, so the next screen
     * can repeat the same keyword. Both type and title may be null.
     */
    private fun clickMore(type: String?, title: String?) {
        startActivity(Intent(this, SearchMoreActivity::class.java).apply {
            putExtra("key_search_type", type)
            putExtra("key_search_show_title", title)
            putExtra("key_search_keyword", dataBinding.searchBar.getSearchText())
        })
    }

    /**
     * The history intent is sent before the fetch intent, so the view model gets them in that
     * order.
     */
    private fun doSearch(keyword: String) {
        viewModel.sendUiIntent(SearchUIIntent.AddSearchHistory(keyword))
        viewModel.sendUiIntent(SearchUIIntent.FetchSearchContentByKeyword(keyword))
    }

    override fun initData() {
        // History is requested once here. The first collector in initObserve displays the result.
        viewModel.sendUiIntent(SearchUIIntent.GetSearchHistoryList)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard also reappears after returning from the "more"
        // screen or a page opened from a row.
        dataBinding.searchBar.showInputMethod()
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            viewModel.uiStateFlow.map {
                it.getSearchHistoryState
            }.distinctUntilChanged().collect {
                // Any new history state hides the results page. An empty list also hides the
                // history layout, so after clearing, neither view is visible.
                dataBinding.page.hide()
                dataBinding.historyLayout.apply {
                    if (it.searchHistoryList.isEmpty()) {
                        hide()
                    } else {
                        show()
                        showSearchHistoryByList(it.searchHistoryList)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.uiStateFlow.map {
                it.searchMixState
            }.distinctUntilChanged().collect {
                dataBinding.apply {
                    when (it) {
                        is SearchUIState.SearchMixState.INIT -> {
                        }

                        is SearchUIState.SearchMixState.LOADING -> {
                            // The keyboard is dismissed as soon as a search starts. The page then
                            // shows its loading view.
                            hideSoftInput()
                            historyLayout.hide()
                            page.showLoading(refresh = false)
                            page.show()
                        }

                        is SearchUIState.SearchMixState.SUCCEED -> {
                            historyLayout.hide()
                            // An empty result shows the empty view without calling setModels, so
                            // the adapter keeps the previous rows behind it.
                            if (it.data.isEmpty()) {
                                page.showEmpty()
                            } else {
                                recyclerView.setModels(it.data)
                                page.showContent()
                            }
                            page.show()
                        }

                        is SearchUIState.SearchMixState.FAILED -> {
                            historyLayout.hide()
                            // A failed fetch shows the error view and leaves the previous models
                            // in the adapter.
                            page.showError()
                            page.show()
                        }
                    }
                }
            }
        }

    }

    private fun openPersonalPage(userId: Long) {
        PicaPageManager.openPersonalPage(userId, "搜索_结果页")
    }

    override fun initListener() {

    }
}
