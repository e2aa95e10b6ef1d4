/*
 * Publishes a new tab map with a timestamp. It also derives the selected-gift, activity, combo
 * config and combo count states from a gift held in a Kotlin ObjectRef.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.picapica.gift.model.GiftBoxItemBean
import com.obtara.picapica.gift.model.TabListBean

import java.util.HashMap

import kotlin.jvm.internal.Ref

class UpdateSelectedStateUpdate(
    private val newData: HashMap<Int, TabListBean>,
    private val selected: Ref.ObjectRef<GiftBoxItemBean?>,
    private val viewModel: GiftBoxViewModel
) : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        // The element is read once here to choose between UPDATE and INIT. The three derived
        // states read selected.element again when the copy arguments are evaluated, so they use
        // whatever the ref holds at that moment.
        val element = selected.element
        return uiState.copy(
            fetchTabListState = GiftBoxUIState.FetchTabListState.SUCCEED(
                Pair(
                    newData,
                    System.currentTimeMillis()
                )
            ),
            selectedGiftState = if (null != element) GiftBoxUIState.SelectedGiftState.UPDATE(
                element
            ) else GiftBoxUIState.SelectedGiftState.INIT,
            activityState = with(viewModel) { selected.element.getActivityState() },
            comboConfigState = with(viewModel) { selected.element.getComboConfigState() },
            comboCountState = with(viewModel) { selected.element.getComboCountState() }
        )
    }
}
