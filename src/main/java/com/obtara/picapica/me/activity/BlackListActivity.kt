/*
 * Shows the user's blacklist in a paged list and lets each user be removed from it. Page loads and
 * removals go to the view model as intents. Two collectors watch separate parts of the view
 * model's UI state. One fills the page layout with loaded users. The other shows a dialog while a
 * removal runs, then deletes the row at the position that came back with the result.
 */
package com.obtara.picapica.me.activity

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.base.bean.SimpleUser
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.picapica.me.R
import com.obtara.picapica.me.databinding.ActivityBlackListBinding
import com.obtara.picapica.me.intent.BlackListUiIntent
import com.obtara.picapica.me.state.BlackListUIState
import com.obtara.picapica.me.viewmodel.BlackListViewModel
import com.obtara.widget.CustomTitleView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BlackListActivity :
    BaseThemeActivity<BlackListViewModel, ActivityBlackListBinding>() {

    /**
     * Cursor sent with every page request; reset to 0 when a refresh starts at page 1, so a fresh
     * list never continues from an old cursor.
     */
    private var lastId: Long = 0

    /**
     * Built lazily on the first removal, then reused through show and hide rather than recreated.
     */
    private val loadDialog: BubbleDialog by lazy { BubbleDialog(this, "") }

    override fun initView() {
        super.initView()

        dataBinding.titleBar.run {
            val model = CustomTitleView.TitleModel().apply {
                textCenter = "黑名单设置"
                backIcon = com.obtara.base.R.drawable.ic_back_white
            }

            onBackLick = {
                //点击返回事件
                this@BlackListActivity.finish()
            }

            titleModel = model
        }

        dataBinding.recyclerView.linear().setup {
            addType<SimpleUser>(R.layout.item_black_user)
            // The adapter position travels with the id inside the intent and comes back as
            // deletePosition in the success state, which is how the right row is removed later.
            onClick(R.id.tv_remove) {
                viewModel.sendUiIntent(
                    BlackListUiIntent.DeleteBlackUserIntent(
                        getModel<SimpleUser>().id,
                        bindingAdapterPosition
                    )
                )
            }
        }

        // index is the page layout's page counter; when it is 1, for example on pull-to-refresh,
        // lastId goes back to 0 before the request is sent.
        dataBinding.page.onRefresh {
            if (index == 1) {
                lastId = 0
            }

            viewModel.sendUiIntent(
                BlackListUiIntent.GetBlackListIntent(index, lastId)
            )
        }
    }

    /**
     * The first load passes no page index, so the intent's default index is used along with the
     * current lastId.
     */
    override fun initData() {
        viewModel.sendUiIntent(
            BlackListUiIntent.GetBlackListIntent(lastId = lastId)
        )
    }

    override fun initListener() {
        observeGetBlackList()
        observeDeleteBlackUser()
    }

    /*监听删除黑名单状态*/
    private fun observeDeleteBlackUser() {
        lifecycleScope.launch {
            // Mapping to one state slice and dropping repeats means this collector runs only when
            // the delete state itself changes, not on every list update.
            viewModel.uiStateFlow
                .map { it.deleteBlackUserUIState }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        is BlackListUIState.DeleteBlackUserUIState.INIT -> {

                        }
                        is BlackListUIState.DeleteBlackUserUIState.LOADING -> {
                            loadDialog.show()
                        }
                        is BlackListUIState.DeleteBlackUserUIState.SUCCEED -> {
                            loadDialog.hide()
                            // The item is removed from the backing list before notifyItemRemoved,
                            // so the adapter's count already matches when RecyclerView reacts.
                            // After the last row goes, the page switches to its empty view.
                            dataBinding.recyclerView.bindingAdapter.mutable.removeAt(
                                it.deletePosition
                            )
                            dataBinding.recyclerView.bindingAdapter.notifyItemRemoved(it.deletePosition)
                            if (dataBinding.recyclerView.bindingAdapter.mutable.isEmpty()) {
                                dataBinding.page.showEmpty()
                            }

                        }
                        is BlackListUIState.DeleteBlackUserUIState.FAILED -> {
                            loadDialog.hide()
                        }
                    }
                }
        }
    }

    /*监听黑名单结果*/
    private fun observeGetBlackList() {
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .map { it.getBlackListUIState }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        is BlackListUIState.GetBlackListUIState.INIT -> {

                        }
                        is BlackListUIState.GetBlackListUIState.LOADING -> {
                            dataBinding.page.showLoading(refresh = false)
                        }
                        is BlackListUIState.GetBlackListUIState.SUCCEED -> {

                            // Passes the mapped users, the adapter, an empty check on the raw
                            // items and the response's hasMore flag; the last two decide the empty
                            // view and whether another page can load.
                            dataBinding.page.addData(
                                it.resp.items.map { item ->
                                    item.user
                                },
                                dataBinding.recyclerView.bindingAdapter,
                                { it.resp.items.isEmpty() },
                                { it.resp.hasMore }
                            )
                        }
                        is BlackListUIState.GetBlackListUIState.FAILED -> {
                            dataBinding.page.showError(true)
                        }
                    }
                }
        }
    }
}
