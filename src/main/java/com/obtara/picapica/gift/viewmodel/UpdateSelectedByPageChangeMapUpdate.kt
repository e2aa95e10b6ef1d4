/*
 * After a page change, republishes the whole tab map with a fresh timestamp. It also derives the
 * selected-gift, activity, combo config and combo count states from one possibly null gift.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.picapica.gift.model.GiftBoxItemBean
import com.obtara.picapica.gift.model.TabListBean

import java.util.HashMap

class UpdateSelectedByPageChangeMapUpdate(
    private val currentState: HashMap<Int, TabListBean>,
    private val selected: GiftBoxItemBean?,
    private val viewModel: GiftBoxViewModel
) : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        // A null gift resets the selected-gift state to INIT. The other three states come from
        // view-model extensions that receive the nullable gift, so those extensions decide how
        // null is handled.
        return uiState.copy(
            fetchTabListState = GiftBoxUIState.FetchTabListState.SUCCEED(
                Pair(
                    currentState,
                    System.currentTimeMillis()
                )
            ),
            selectedGiftState = if (null != selected) GiftBoxUIState.SelectedGiftState.UPDATE(
                selected
            ) else GiftBoxUIState.SelectedGiftState.INIT,
            activityState = with(viewModel) { selected.getActivityState() },
            comboConfigState = with(viewModel) { selected.getComboConfigState() },
            comboCountState = with(viewModel) { selected.getComboCountState() }
        )
    }
}
