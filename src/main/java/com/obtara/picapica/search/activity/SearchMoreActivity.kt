/*
 * Shows a paged list of search results of one type for one keyword, both read from the launching
 * intent. initData sends the first fetch to the view model, and the page layout's refresh callback
 * sends each later fetch with its page index. initListener collects the view model's fetch state
 * and drives the page layout: it shows loading, appends each result page, and closes the list with
 * a footer. Taps on user and room rows open a personal page or a chat room through
 * PicaPageManager.
 */
package com.obtara.picapica.search.activity

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.base.bean.CommonListFooter
import com.obtara.base.bean.RoomBean
import com.obtara.base.bean.User
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.base.BaseActivity
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.picapica.search.R
import com.obtara.picapica.search.databinding.ActivitySearchMoreBinding
import com.obtara.picapica.search.intent.SearchMoreUiIntent
import com.obtara.picapica.search.state.SearchMoreUiState
import com.obtara.picapica.search.viewmodel.SearchMoreViewModel
import com.obtara.widget.CustomTitleView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.obtara.base.R as CommonRes

/**
 * 搜索的查看更多
 */
class SearchMoreActivity : BaseActivity<SearchMoreViewModel, ActivitySearchMoreBinding>() {

    /**
     * A missing extra becomes an empty string, so fetches are still sent, with an empty type or
     * keyword.
     */
    private val searchType: String by lazy {
        intent.getStringExtra("key_search_type") ?: ""
    }

    private val keyword: String by lazy {
        intent.getStringExtra("key_search_keyword") ?: ""
    }

    override fun initView() {
        ImmersionBar.with(this, false)?.run {
            statusBarColor(CommonRes.color.color_242424)
            navigationBarColor(CommonRes.color.black)
            fitsSystemWindows(true)
            statusBarDarkFont(false)
            init()
        }
        // The title bar is filled in only when a title extra is passed; otherwise it stays as the
        // layout defines it.
        intent.getStringExtra("key_search_show_title")?.let {
            dataBinding.titleBar.apply {
                var model = CustomTitleView.TitleModel()
                model.backIcon = R.drawable.ic_search_back_white

                model.textCenter = it
                onBackLick = { finish() }
                titleModel = model
            }
        }
        dataBinding.recyclerView.run {
            // Each row picks its layout by the class of its model, so User, RoomBean and
            // CommonListFooter items can share one list.
            linear().setup {
                //用户
                addType<User> {
                    R.layout.item_view_search_type_user
                }
                //房间
                addType<RoomBean> {
                    R.layout.item_view_search_type_room
                }
                addType<CommonListFooter> {
                    CommonRes.layout.common_list_footer
                }
                //点击事件
                onClick(R.id.user_layout) {
                    openPersonalPage(getModel<User>().id)
                }
                onClick(R.id.room_layout) {
                    getModel<RoomBean>().run { PicaPageManager.openChatRoomPage(id, "search") }
                }
                // When the user is in a room, an avatar tap opens that room by inRoomId; otherwise
                // it opens the profile, as a row tap does.
                onClick(R.id.user_avatar_view) {
                    val model = getModel<User>()
                    if (model.inRoom) {
                        PicaPageManager.openChatRoomPage(model.inRoomId, "search")
                    } else {
                        openPersonalPage(getModel<User>().id)
                    }
                }
            }
        }
        dataBinding.page.apply {
            // index is the page layout's current page, so each refresh or load-more asks the view
            // model for that page.
            onRefresh {
                viewModel.sendUiIntent(
                    SearchMoreUiIntent.FetchSearchListByType(
                        searchType,
                        keyword,
                        index
                    )
                )
            }
        }
    }

    override fun initData() {
        // The first fetch passes no index, so the intent's default page applies.
        viewModel.sendUiIntent(
            SearchMoreUiIntent.FetchSearchListByType(
                searchType,
                keyword
            )
        )
    }

    override fun initListener() {
        lifecycleScope.launch {
            // distinctUntilChanged skips a fetchData equal to the last one, so other state changes
            // don't append the same page twice.
            viewModel.uiStateFlow
                .map { it.fetchData }
                .distinctUntilChanged()
                .collect { fetchState ->
                    with(dataBinding.page) {
                        when (fetchState) {
                            is SearchMoreUiState.FetchMoreUiState.INIT ->{}
                            is SearchMoreUiState.FetchMoreUiState.LOADING -> {
                                // The full-page loading view appears only while the list is empty,
                                // so loading later pages doesn't cover rows already shown.
                                if (dataBinding.recyclerView.bindingAdapter.mutable.isEmpty())
                                    showLoading()
                            }
                            is SearchMoreUiState.FetchMoreUiState.SUCCEED -> {
                                // The empty check and hasMore are passed as lambdas, which the
                                // page layout calls to pick its empty state and load-more
                                // handling.
                                addData(
                                    fetchState.data,
                                    dataBinding.recyclerView.bindingAdapter,
                                    { fetchState.data.isEmpty() },
                                    { fetchState.hasMore }
                                )
                                //没有更多加载更多时添加footer
                                if (fetchState.data.isNotEmpty() && !fetchState.hasMore) {
                                    // This runs only when the page had rows and nothing more
                                    // remains; an empty last page adds no footer.
                                    dataBinding.page.setEnableLoadMore(false)
                                    dataBinding.recyclerView.bindingAdapter.run {
                                        // The footerCount check keeps a single footer if this
                                        // state is reached again.
                                        if (footerCount == 0) {
                                            addFooter(CommonListFooter())
                                        }
                                    }
                                }
                            }
                            is SearchMoreUiState.FetchMoreUiState.FAILED -> {
                                // A failure shows the error state, even when earlier pages are
                                // already listed.
                                showError()
                            }
                        }
                    }
                }
        }
    }

    private fun openPersonalPage(userId: Long) {
        // Every profile opened from this screen passes the same fixed source label.
        PicaPageManager.openPersonalPage(userId, "搜索_结果页")
    }
}
