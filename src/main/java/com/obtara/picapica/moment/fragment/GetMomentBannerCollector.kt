/*
 * Adds the banner header to the moment list when banner data loads; every state other than SUCCEED
 * is ignored.
 */
package com.obtara.picapica.moment.fragment

import com.drake.brv.utils.bindingAdapter
import com.obtara.picapica.moment.databinding.FragmentMomentListBinding
import com.obtara.picapica.moment.state.MomentListUIState.GetMomentBannerListState
import kotlinx.coroutines.flow.FlowCollector

internal class GetMomentBannerCollector(private val owner: MomentListFragment) :
    FlowCollector<GetMomentBannerListState> {
    override suspend fun emit(value: GetMomentBannerListState) {
        when (value) {
            is GetMomentBannerListState.INIT -> {}
            is GetMomentBannerListState.LOADING -> {}
            is GetMomentBannerListState.SUCCEED -> {
                // Skips the header when the response has no items, so the list gets no banner row.
                if (value.data.items.isNotEmpty()) {
                    // The cast assumes the fragment's binding is FragmentMomentListBinding; any
                    // other binding type throws here.
                    with(owner.dataBinding as FragmentMomentListBinding) {
                        recyclerView.bindingAdapter.addHeader(value.data)
                    }
                }
            }

            is GetMomentBannerListState.FAILED -> {}
        }
    }
}
