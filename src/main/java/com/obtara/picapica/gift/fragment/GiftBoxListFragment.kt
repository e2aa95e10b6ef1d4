/*
 * Shows one gift tab as a horizontal grid that snaps while swiping, and reports to the shared view
 * model which grid page is at rest and which gift was tapped. Tab data arrives as the view model's
 * UI state. initListener passes that state through the three ObserveGiftList helpers together with
 * this fragment, and showGifts fills the grid from the result. Scroll stops and onResume send the
 * page index, and taps send the gift. The tab id is read from the arguments on every use, so
 * newInstance must be used to set them; without them the id is 0.
 */
package com.obtara.picapica.gift.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.obtara.common.base.BaseFragment
import com.obtara.picapica.gift.R
import com.obtara.picapica.gift.databinding.FragmentGiftBoxListBinding
import com.obtara.picapica.gift.model.GiftBoxItemBean
import com.obtara.picapica.gift.model.TabListBean
import com.obtara.picapica.gift.model.fillGridPage
import com.obtara.picapica.gift.viewmodel.GiftBoxUIIntent
import com.obtara.picapica.gift.viewmodel.GiftBoxViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * One tab of the gift box: its gifts in pages of [ROW] x [COLUMN], swiped sideways. It shares the
 * GiftBoxViewModel of the GiftBoxMainFragment above it, which keeps every tab's list.
 */
class GiftBoxListFragment : BaseFragment<GiftBoxViewModel, FragmentGiftBoxListBinding>(), IGiftBoxShareVMFragment {

    override val self: Fragment
        get() = this

    /** The id of the tab whose gifts this page shows. */
    val currentPageId: Int
        get() = arguments?.getInt(KEY_TAB_ID) ?: 0

    /** The grid page shown last, which a return to this tab selects again. */
    private var currentPage = 0

    override fun createViewModel(): GiftBoxViewModel = ViewModelProvider(owner)[GiftBoxViewModel::class.java]

    override fun initView() {
        dataBinding.recyclerview?.run {
            // In a horizontal grid the span count is the number of rows, so items fill 2 rows
            // going down before moving to the next column.
            grid(ROW, RecyclerView.HORIZONTAL).setup {
                addType<GiftBoxItemBean>(R.layout.view_gift_box_item)
                onClick(R.id.gift_item) {
                    val item = getModel<GiftBoxItemBean>()
                    if (!item.isSpacer) {
                        viewModel.sendUiIntent(GiftBoxUIIntent.SelectedGiftIntent(item.safeTabId, item.safeId))
                    }
                }
            }
            PagerSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    // The position is only final once scrolling stops. The first completely
                    // visible item divided by the page size, 2 x 4 = 8, gives the page: item 17 is
                    // on page 2, and item 7 is on page 0.
                    val first = (layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // A result of -1 means no item is completely visible, for example when the
                    // list is empty, so no page is reported.
                    if (first < 0) return
                    val page = first / (ROW * COLUMN)
                    // Only a change is sent, so settling back on the same page sends no intent.
                    if (page != currentPage) {
                        currentPage = page
                        viewModel.sendUiIntent(GiftBoxUIIntent.UpdatePageSelectedIntent(currentPageId, page))
                    }
                }
            })
        }
    }

    override fun initData() {}

    override fun initListener() {
        lifecycleScope.launch {
            // distinctUntilChanged drops an emission equal to the previous one, so showGifts runs
            // only when the value actually differs.
            ObserveGiftListMapDataFlow(
                ObserveGiftListFilterFlow(ObserveGiftListMapStateFlow(viewModel.uiStateFlow)),
                this@GiftBoxListFragment
            ).distinctUntilChanged().collect { showGifts(it) }
        }
    }

    /** The page in front is the one the pager resumes: its first gift on the shown grid page is selected. */
    override fun onResume() {
        super.onResume()
        // The remembered page is sent even when it has not changed. Before any scroll it is 0, so
        // the first resume reports page 0.
        viewModel.sendUiIntent(GiftBoxUIIntent.UpdatePageSelectedIntent(currentPageId, currentPage))
    }

    private fun showGifts(tab: TabListBean?) {
        // A null tab is handled as a tab with no gifts.
        val gifts = tab?.list.orEmpty()
        dataBinding.empty?.isVisible = gifts.isEmpty()
        // The indicator appears only with more than one page: 8 gifts fill exactly one page and
        // hide it, while 9 gifts show it.
        dataBinding.indicatorView?.isVisible = gifts.size > ROW * COLUMN
        // An empty list skips fillGridPage and goes to the adapter as it is, while the empty view
        // is shown.
        dataBinding.recyclerview?.models = if (gifts.isEmpty()) gifts else gifts.fillGridPage(ROW, COLUMN)
    }

    companion object {
        const val ROW = 2
        const val COLUMN = 4

        private const val KEY_TAB_ID = "tab_id"
        private const val KEY_POSITION = "position"

        /**
         * currentPageId reads back the tab id stored here.
         */
        fun newInstance(tabId: Int, position: Int): GiftBoxListFragment = GiftBoxListFragment().apply {
            arguments = bundleOf(KEY_TAB_ID to tabId, KEY_POSITION to position)
        }
    }
}
