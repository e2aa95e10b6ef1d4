/*
 * Exposes a GiftBoxUIState flow as a UserExperienceState flow by wrapping each downstream
 * collector in a UserExperienceStateCollector.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Mapped view of the upstream flow that emits UserExperienceState values downstream.
class UserExperienceStateFlow(
    private val source: Flow<GiftBoxUIState>,
) : Flow<GiftBoxUIState.UserExperienceState> {
    /**
     * Cold: nothing runs until collect, and every call collects the source anew.
     */
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.UserExperienceState>) {
        source.collect(
            collector = UserExperienceStateCollector(
                collector = collector,
            ),
        )
    }
}
