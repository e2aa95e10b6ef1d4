/*
 * Turns pay-module page states into actions. An exchange or recharge state opens the matching
 * sheet on the activity's fragment manager and then closes the gift box, while any other state
 * does nothing.
 */
package com.obtara.picapica.gift.fragment

import androidx.core.os.bundleOf
import com.obtara.base.manager.PicaPageManager
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

internal class ToPayModuleCollector(
    private val fragment: GiftBoxMainFragment
) :
    FlowCollector<GiftBoxUIState.ToPayModulePageState> {
    override suspend fun emit(state: GiftBoxUIState.ToPayModulePageState) {
        // Other states return early, so the gift box stays open unless a sheet was requested.
        when (state) {
            is GiftBoxUIState.ToPayModulePageState.ToExchange -> {
                // The source text embeds config's sensorsData.from; if either is null, Kotlin
                // writes the word null into it.
                PicaPageManager.showExchangeDialogFragment(
                    fragment.requireActivity().supportFragmentManager,
                    bundleOf("enter_source" to "余额不足${fragment.config?.sensorsData?.from}_礼物箱")
                )
            }

            is GiftBoxUIState.ToPayModulePageState.ToRecharge -> {
                PicaPageManager.showRechargeDialogFragment(
                    fragment.requireActivity().supportFragmentManager,
                    bundleOf("enter_source" to "余额不足${fragment.config?.sensorsData?.from}_礼物箱")
                )
            }

            else -> return
        }
        // Reached after a recharge or exchange sheet is asked for, so the gift box closes under it.
        fragment.dismissDialog()
    }
}
