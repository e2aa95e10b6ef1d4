/*
 * Passes each gift box UI state's activityState on to the wrapped collector, one emission per
 * upstream value, without filtering.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class ActivityStateMapCollector(private val collector: FlowCollector<GiftBoxUIState.ActivityState>):
    FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) {
        collector.emit(value.activityState)
    }
}
