/*
 * Lists one home tab's recommended rooms in a paged list with pull to refresh and loading more.
 * Requests go to HomeRoomViewModel as GetRoomListIntent carrying the tab's module. The first
 * request comes from initData, and later ones come from the page layout's refresh callback with
 * its page index. The room-list state comes back through initListener, which shows placeholder
 * rows, hands a loaded page to the page layout, or shows the error state.
 */
package com.obtara.picapica.home.fragment

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.common.base.BaseFragment
import com.obtara.picapica.home.R
import com.obtara.picapica.home.bean.RoomRecommendBean
import com.obtara.picapica.home.databinding.FragmentHomeRoomBinding
import com.obtara.picapica.home.intent.HomeRoomUIIntent
import com.obtara.picapica.home.state.HomeRoomUIState
import com.obtara.picapica.home.viewmodel.HomeRoomViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 首页tab下的房间列表：按tab的module分页拉取推荐房间，下拉刷新、上拉加载更多，无房间时显示空页面
 */
class HomeRoomFragment : BaseFragment<HomeRoomViewModel, FragmentHomeRoomBinding>() {

    /** The tab's name, which the list is requested by (HomeViewPagerAdapter puts it here). */
    private val module: String by lazy { arguments?.getString("module") ?: "" }

    override fun initView() {
        dataBinding.recyclerView.linear().setup {
            // A bean without a room is a placeholder row, shown while the first page loads.
            addType<RoomRecommendBean> {
                // The type lambda's receiver is untyped, hence the cast. A bean whose room is null
                // selects the skeleton layout.
                if ((this as RoomRecommendBean).room == null) R.layout.item_home_room_skeleton else R.layout.item_home_room
            }
        }
        // addData uses this layout when a page comes back empty.
        dataBinding.page.setEmptyLayout(R.layout.layout_home_room_empty)
        dataBinding.page.onRefresh {
            viewModel.sendUiIntent(HomeRoomUIIntent.GetRoomListIntent(module, index))
        }
    }

    override fun initData() {
        // No page is passed, so the first request relies on the intent's default page.
        viewModel.sendUiIntent(HomeRoomUIIntent.GetRoomListIntent(module))
    }

    override fun initListener() {
        lifecycleScope.launch {
            // Only changes to the room-list state pass through, so updates to other parts of the
            // UI state do not touch the list.
            viewModel.uiStateFlow.map { it.getRoomListState }.distinctUntilChanged().collect {
                val adapter = dataBinding.recyclerView.bindingAdapter
                when (it) {
                    is HomeRoomUIState.GetRoomListState.INIT -> {
                    }
                    is HomeRoomUIState.GetRoomListState.LOADING -> {
                        // The first load shows placeholder cards instead of an empty list.
                        if (it.currentPage == 1 && adapter.models.isNullOrEmpty()) {
                            // The rows are only filled on page 1 with an empty adapter, so a
                            // refresh or a later page keeps the rows already shown.
                            adapter.models = List(SKELETON_COUNT) { RoomRecommendBean(null, null) }
                        }
                    }
                    is HomeRoomUIState.GetRoomListState.SUCCEED -> {
                        // The first lambda tells the page layout whether this page counts as
                        // empty, and the second tells it whether more can be loaded.
                        dataBinding.page.addData(it.data, adapter, { it.data.isEmpty() }, { it.hasMore })
                    }
                    is HomeRoomUIState.GetRoomListState.FAILED -> {
                        // Shows the page layout's error state for any failed page.
                        dataBinding.page.showError()
                    }
                }
            }
        }
    }

    companion object {
        private const val SKELETON_COUNT = 4
    }
}
