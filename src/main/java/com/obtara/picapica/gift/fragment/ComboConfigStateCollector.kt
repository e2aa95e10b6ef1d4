/*
 * Copies combo configuration into the bottom view: an UPDATE value's data replaces
 * bottomView.comboConfig, and every other variant leaves the view unchanged. The fragment's
 * binding must be a FragmentGiftBoxMainBinding, or the cast throws.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.databinding.FragmentGiftBoxMainBinding
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

internal class ComboConfigStateCollector(private val fragment: GiftBoxMainFragment): FlowCollector<GiftBoxUIState.ComboConfigState> {
    override suspend fun emit(value: GiftBoxUIState.ComboConfigState) {
        when(value) {
            is GiftBoxUIState.ComboConfigState.UPDATE -> {
                (fragment.dataBinding as FragmentGiftBoxMainBinding).bottomView.comboConfig = value.data
            }
            else -> {}
        }
    }
}
