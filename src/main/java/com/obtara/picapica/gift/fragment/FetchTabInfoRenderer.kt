/*
 * Draws each fetch-tab-info state on the gift pager of GiftBoxMainFragment. INIT and LOADING show
 * the loading view, success shows the tab list, and failure shows an error view whose retry sends
 * a fetch intent through the fragment's view model.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.databinding.FragmentGiftBoxMainBinding
import com.obtara.picapica.gift.viewmodel.GiftBoxUIIntent
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState

import kotlinx.coroutines.flow.FlowCollector

class FetchTabInfoRenderer(private val fragment: GiftBoxMainFragment) :
    FlowCollector<GiftBoxUIState.FetchTabInfoState> {
    override suspend fun emit(value: GiftBoxUIState.FetchTabInfoState) {
        when {
            // INIT is matched by type and LOADING by equality, and both show the same loading
            // view.
            value is GiftBoxUIState.FetchTabInfoState.INIT || value == GiftBoxUIState.FetchTabInfoState.LOADING -> {
                (fragment.dataBinding as FragmentGiftBoxMainBinding).giftPager.showLoading()
            }

            value is GiftBoxUIState.FetchTabInfoState.SUCCEED -> {
                // A success whose list is null leaves the pager as the previous state left it.
                value.data.list?.let {
                    (fragment.dataBinding as FragmentGiftBoxMainBinding).giftPager.showContent(
                        it, fragment.childFragmentManager, fragment.lifecycle
                    )
                }
            }

            value is GiftBoxUIState.FetchTabInfoState.FAILED -> {
                // Retry: refetch the tab info for the configured module
                (fragment.dataBinding as FragmentGiftBoxMainBinding).giftPager.showError {
                    // With no config set, the retry does nothing.
                    fragment.config?.let {
                        fragment.viewModel.sendUiIntent(GiftBoxUIIntent.FetchTabInfoIntent(it.module))
                    }
                }
            }
        }
    }
}
