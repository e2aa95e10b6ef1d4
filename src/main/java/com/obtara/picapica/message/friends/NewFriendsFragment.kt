/*
 * Shows a paged list of recommended users with greet and invite buttons, driven by
 * NewFriendsViewModel through intents and a state flow. First load, refresh and load-more each
 * send LoadNewFriendsIntent with a page number. The resulting load state comes back through
 * uiStateFlow to updateNewFriends, which switches the page layout between loading, content, end
 * and error. A second collector watches the invite state and shows a toast when it fails.
 */
package com.obtara.picapica.message.friends

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.common.base.BaseFragment
import com.obtara.common.tips.toast
import com.obtara.picapica.message.R
import com.obtara.picapica.message.bean.RecommendUserItem
import com.obtara.picapica.message.databinding.FragmentNewFriendsBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 新朋友：向引导用户推荐的用户，可打招呼或邀请进自己的房间（打招呼后从列表移除）
 */
class NewFriendsFragment : BaseFragment<NewFriendsViewModel, FragmentNewFriendsBinding>() {

    override fun initView() {
        // The list uses a linear layout with a single row type, and the row's bind and both button
        // clicks are delegated to action objects.
        dataBinding.recyclerView.linear().setup {
            addType<RecommendUserItem>(R.layout.item_new_friend)
            onBind(NewFriendBindAction)
            // Inside setup, this is the list's BindingAdapter, so the greet action receives both
            // the adapter and the fragment.
            onClick(R.id.greet_btn, block = NewFriendGreetClickAction(this, this@NewFriendsFragment))
            onClick(R.id.invite_btn, block = NewFriendInviteClickAction(this@NewFriendsFragment))
        }
        dataBinding.page.run {
            // A refresh always asks for page 1.
            onRefresh {
                viewModel.sendUiIntent(NewFriendsUIIntent.LoadNewFriendsIntent(1))
            }
            onLoadMore {
                // Load-more asks for the page layout's current index.
                viewModel.sendUiIntent(NewFriendsUIIntent.LoadNewFriendsIntent(index))
            }
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        viewModel.sendUiIntent(NewFriendsUIIntent.LoadNewFriendsIntent(1))
    }

    override fun initObserve() {
        super.initObserve()
        // Each launch runs its own collection, which lasts until the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            // distinctUntilChanged keeps changes elsewhere in the UI state, such as the invite
            // state, from replaying the same load state.
            viewModel.uiStateFlow
                .map { it.loadNewFriendsState }
                .distinctUntilChanged()
                .collect { updateNewFriends(it) }
        }
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .map { it.inviteState }
                .distinctUntilChanged()
                .collect {
                    if (it == InviteState.FAILED) toast(getString(R.string.inviting) + "失败")
                }
        }
    }

    private fun updateNewFriends(state: LoadNewFriendsState) {
        when (state) {
            LoadNewFriendsState.INIT -> {}

            LoadNewFriendsState.START -> {
                dataBinding.page.showLoading(null, false)
            }

            is LoadNewFriendsState.SUCCEED -> {
                dataBinding.page.showContent()
                // The two checks built from the response decide the empty view and whether loading
                // more stays on.
                dataBinding.page.addData(
                    state.bean.items,
                    dataBinding.recyclerView.bindingAdapter,
                    NoRecommendItemsCheck(state.bean),
                    HasMoreCheck(state.bean)
                )
            }

            LoadNewFriendsState.END -> {
                // No items and a hasMore check that always answers false end the paging.
                dataBinding.page.addData(emptyList(), hasMore = AlwaysFalseCheck)
            }

            LoadNewFriendsState.FAILED -> {
                dataBinding.page.showError(null, true)
            }
        }
    }
}
