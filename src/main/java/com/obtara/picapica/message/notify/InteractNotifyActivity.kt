/*
 * Drives the interaction-notification list screen. The first load, pull-to-refresh and load-more
 * each send a LoadInteractNotifyIntent to the view model. Its uiStateFlow returns a
 * LoadInteractNotifyState, which the collector started in initObserve applies to the page layout
 * and to the RecyclerView adapter built in initView. Tapping a row opens the moment's detail page,
 * and tapping the avatar opens the owner's personal page.
 */
package com.obtara.picapica.message.notify

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.base.R as BR
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.base.BaseActivity
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.message.R
import com.obtara.picapica.message.bean.InteractNotifyItem
import com.obtara.picapica.message.databinding.ActivityInteractNotityBinding
import com.obtara.picapica.message.notify.InteractNotifyUIIntent.LoadInteractNotifyIntent
import com.obtara.widget.CustomTitleView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InteractNotifyActivity : BaseActivity<InteractNotifyViewModel, ActivityInteractNotityBinding>() {

    override fun initView() {
        // with may return null, and in that case all of this status and navigation bar styling is
        // skipped.
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(BR.color.color_242424)
            navigationBarColor(BR.color.color_242424)
            statusBarDarkFont(false)
            init()
        }
        // Adds a top margin equal to the status bar height, so the title bar starts below the
        // status bar.
        dataBinding.titleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ScreenUtils.getStatusBarHeight(this@InteractNotifyActivity)
        }
        dataBinding.titleBar.titleModel = CustomTitleView.TitleModel().apply {
            backIcon = BR.drawable.ic_back_white
            lineShow = View.GONE
            textCenter = ResourceUtils.getString(R.string.interact_notify)
            textCenterColor = ResourceUtils.getColor(BR.color.white)
        }

        dataBinding.page.run {
            onRefresh {
                // Refresh always requests page 1 and passes true as the extra argument, while the
                // first load in initData omits it.
                viewModel.sendUiIntent(LoadInteractNotifyIntent(1, true))
            }
            onLoadMore {
                // Load-more requests whatever page number the page layout currently holds in
                // index.
                viewModel.sendUiIntent(LoadInteractNotifyIntent(index))
            }
        }

        dataBinding.recyclerView.linear().divider {
            setDivider(20, true)
        }.setup {
            addType<InteractNotifyItem>(R.layout.item_interact_notify)
            onBind {
                val itemBind = getModel<InteractNotifyItem>()
                val tvContent = findView<TextView>(R.id.contentTv)
                // Both branches set a color because bound views are reused, so a deleted item's
                // dimmer white_30 would otherwise carry over to other rows.
                if (itemBind.isContentDeleted) {
                    tvContent.setTextColor(ResourceUtils.getColor(BR.color.white_30))
                } else {
                    tvContent.setTextColor(ResourceUtils.getColor(BR.color.white_80))
                }
            }
            onClick(R.id.item_view) {
                val itemBind = getModel<InteractNotifyItem>()
                val bundle = Bundle()
                // The detail page receives momentId and targetId as longs and target as a string.
                bundle.putLong("momentId", itemBind.momentId)
                bundle.putString("target", itemBind.target)
                bundle.putLong("targetId", itemBind.targetId)
                PicaPageManager.openMomentDetailPage(bundle = bundle)
            }
            onClick(R.id.avatar_view) {
                val itemBind = getModel<InteractNotifyItem>()
                // When owner is null, tapping the avatar does nothing.
                itemBind.owner?.run {
                    PicaPageManager.openPersonalPage(id)
                }
            }
        }
    }

    override fun initData() {
        viewModel.sendUiIntent(LoadInteractNotifyIntent(1))
    }

    override fun initListener() {
        dataBinding.titleBar.onBackLick = {
            ActManager.finish(this)
        }
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .map { it.loadInteractNotifyState }
                .distinctUntilChanged()
                .collect {
                    updateCommentLike(it)
                }
        }
    }

    private fun updateCommentLike(state: LoadInteractNotifyState) {
        when (state) {
            // INIT leaves the page unchanged.
            LoadInteractNotifyState.INIT -> {
            }

            LoadInteractNotifyState.START -> {
                dataBinding.page.showLoading(null, false)
            }

            is LoadInteractNotifyState.SUCCEED -> {
                dataBinding.page.showContent()
                val bean = state.bean
                // Appends the items to the list adapter, with lambdas reporting whether this batch
                // is empty and whether bean.hasMore says more pages follow.
                dataBinding.page.addData(
                    bean.items,
                    dataBinding.recyclerView.bindingAdapter,
                    { bean.items.isEmpty() },
                    { bean.hasMore },
                )
            }

            LoadInteractNotifyState.END -> {
                // END adds no items and reports that no pages remain, which stops further
                // load-more.
                dataBinding.page.addData(
                    emptyList(),
                    hasMore = { false },
                )
            }

            LoadInteractNotifyState.FAILED -> {
                // Replaces the content with the error view; this call passes true, while
                // showLoading passes false.
                dataBinding.page.showError(null, true)
            }
        }
    }
}
