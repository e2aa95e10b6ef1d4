/*
 * Passes combo counts to the bottom view: on UPDATE its data goes to updateComboCount, and other
 * combo-count variants are ignored. The fragment's binding must be a FragmentGiftBoxMainBinding,
 * or the cast throws.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.databinding.FragmentGiftBoxMainBinding
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

internal class ComboCountStateCollector(private val fragment: GiftBoxMainFragment): FlowCollector<GiftBoxUIState.ComboCountState> {
    override suspend fun emit(value: GiftBoxUIState.ComboCountState) {
        when(value) {
            is GiftBoxUIState.ComboCountState.UPDATE -> {
                (fragment.dataBinding as FragmentGiftBoxMainBinding).bottomView.updateComboCount(value.data)
            }
            else -> {}
        }
    }
}
