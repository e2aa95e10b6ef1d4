/*
 * Lets a collector of the user-experience slice take whole gift-box states, passing on that slice
 * from each.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class UserExperienceStateCollector(val collector: FlowCollector<GiftBoxUIState.UserExperienceState>) :
    FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) {
        collector.emit(value.userExperienceState)
    }
}
