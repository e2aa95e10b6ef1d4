/*
 * After a page change, publishes just the current tab's list together with a timestamp. It then
 * derives the selected-gift, activity, combo config and combo count states from the possibly null
 * selected gift.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.picapica.gift.model.GiftBoxItemBean
import com.obtara.picapica.gift.model.TabListBean

import kotlin.collections.hashMapOf

class UpdateSelectedByPageChangeUpdate(
    private val intent: GiftBoxUIIntent.UpdatePageSelectedIntent,
    private val currentList: TabListBean,
    private val selected: GiftBoxItemBean?,
    private val viewModel: GiftBoxViewModel
) : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        // The published map holds only the intent's tab. For example, tabId 3 yields {3 ->
        // currentList}, while the map-based page-change update republishes every tab. A null
        // selection sets the selected-gift state to INIT.
        val state = uiState.copy(
            fetchTabListState = GiftBoxUIState.FetchTabListState.SUCCEED(
                Pair(
                    hashMapOf<Int, TabListBean>().apply { put(intent.tabId, currentList) },
                    System.currentTimeMillis()
                )
            ),
            selectedGiftState = if (null != selected) GiftBoxUIState.SelectedGiftState.UPDATE(
                selected
            )
            else GiftBoxUIState.SelectedGiftState.INIT,
            activityState = with(viewModel) { selected.getActivityState() },
            comboConfigState = with(viewModel) { selected.getComboConfigState() },
            comboCountState = with(viewModel) { selected.getComboCountState() }
        )
        return state
    }
}
