/*
 * Renders the moment-list part of the UI state onto the fragment's page layout and RecyclerView.
 * LOADING shows a spinner, SUCCEED appends the page through page.addData and records the last
 * moment id in fragment.lastId, and FAILED shows the error view. SUCCEED also turns load-more on
 * or off and sets the list footer. INIT does nothing. When fragment.isSelfPersonalMoment() holds,
 * each successful page also fires the fragment's list-change event.
 */
package com.obtara.picapica.moment.fragment

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.obtara.base.bean.CommonListFooter
import com.obtara.picapica.moment.bean.EmptyMoment
import com.obtara.picapica.moment.databinding.FragmentMomentListBinding
import com.obtara.picapica.moment.state.MomentListUIState
import kotlinx.coroutines.flow.FlowCollector

class MomentListCollector(private val fragment: MomentListFragment) :
    FlowCollector<MomentListUIState.GetMomentListState> {
    override suspend fun emit(value: MomentListUIState.GetMomentListState) {
        val binding = fragment.dataBinding as FragmentMomentListBinding
        when (value) {
            is MomentListUIState.GetMomentListState.INIT -> {

            }

            is MomentListUIState.GetMomentListState.LOADING -> {
                // The spinner shows only while the adapter holds no items, so loading a further
                // page does not cover rows already shown.
                if ((fragment.dataBinding as FragmentMomentListBinding).recyclerView.bindingAdapter.mutable.isEmpty()) {
                    binding.page.showLoading(refresh = false)
                }
            }

            is MomentListUIState.GetMomentListState.SUCCEED -> {
                val lastItem = value.data.lastOrNull()
                // This id is the cursor for the next page; an empty page sets it to 0L.
                fragment.lastId = lastItem?.moment?.id ?: 0L
                binding.page.addData(
                    value.data,
                    (fragment.dataBinding as FragmentMomentListBinding).recyclerView.bindingAdapter,
                    {
                        // The page counts as empty only if this batch and the whole adapter are
                        // both empty, so an empty follow-up page keeps the existing rows.
                        value.data.isEmpty() && (fragment.dataBinding as FragmentMomentListBinding).recyclerView.bindingAdapter.itemCount == 0
                    },
                    {
                        // A null hasMore is taken as true here, so addData still offers another
                        // page.
                        value.hasMore ?: true
                    }
                )

                if (value.data.isNotEmpty()) {
                    // Only an explicit true keeps load-more on; false or null disables it and
                    // replaces any footer with a single CommonListFooter.
                    if (value.hasMore == true) {
                        (fragment.dataBinding as FragmentMomentListBinding).page.setEnableLoadMore(
                            true
                        )
                    } else {
                        (fragment.dataBinding as FragmentMomentListBinding).page.setEnableLoadMore(
                            false
                        )
                        (fragment.dataBinding as FragmentMomentListBinding).recyclerView.bindingAdapter.clearFooter()
                        (fragment.dataBinding as FragmentMomentListBinding).recyclerView.bindingAdapter.addFooter(
                            CommonListFooter()
                        )
                    }
                } else {
                    // For an empty page, an old footer is removed first, so the EmptyMoment footer
                    // below is never stacked on top of it.
                    if ((fragment.dataBinding as FragmentMomentListBinding).recyclerView.bindingAdapter.footerCount > 0) {
                        (fragment.dataBinding as FragmentMomentListBinding).recyclerView.bindingAdapter.clearFooter()
                    }
                    // Only for module "moment_hot" does an empty list get the EmptyMoment footer
                    // and lose load-more.
                    if ((fragment.dataBinding as FragmentMomentListBinding).recyclerView.mutable.isEmpty() && fragment.module == "moment_hot") {
                        (fragment.dataBinding as FragmentMomentListBinding).recyclerView.bindingAdapter.addFooter(
                            EmptyMoment()
                        )
                        (fragment.dataBinding as FragmentMomentListBinding).page.setEnableLoadMore(
                            false
                        )
                    }
                }
                if (fragment.isSelfPersonalMoment()) {
                    fragment.sendMomentListChangeEvent()
                }
            }

            is MomentListUIState.GetMomentListState.FAILED -> {
                // Every failure shows the error view, including a failure while loading a further
                // page.
                binding.page.showError(refresh = true)
            }
        }

    }


}
