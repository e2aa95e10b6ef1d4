/*
 * Shows balance updates in the fragment's bottom view. On UPDATE it sets the rent text from desc
 * and sets the first-recharge flag, and it ignores every other balance variant.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.databinding.FragmentGiftBoxMainBinding
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceStateCollector(private val fragment: GiftBoxMainFragment): FlowCollector<GiftBoxUIState.BalanceState> {
    override suspend fun emit(value: GiftBoxUIState.BalanceState) {
        when(value) {
            is GiftBoxUIState.BalanceState.UPDATE -> {
                // The cast throws if the fragment's binding is not a FragmentGiftBoxMainBinding.
                val bottomView = (fragment.dataBinding as FragmentGiftBoxMainBinding).bottomView
                bottomView.updateRent(value.desc)
                bottomView.updateFirstRecharge(value.isFirstRecharge)
            }
            else -> {}
        }
    }
}
