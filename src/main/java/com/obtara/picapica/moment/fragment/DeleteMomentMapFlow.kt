/*
 * Exposes a MomentListUIState flow as a DeleteMomentState flow by collecting the source through
 * DeleteMomentMapCollector, giving one delete state per upstream emission, unchanged ones
 * included.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.picapica.moment.state.MomentListUIState
import com.obtara.picapica.moment.state.MomentListUIState.DeleteMomentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteMomentMapFlow(private val flow: Flow<MomentListUIState>) :
    Flow<DeleteMomentState> {
    override suspend fun collect(collector: FlowCollector<DeleteMomentState>) {
        flow.collect(
            DeleteMomentMapCollector(
                collector
            )
        )
    }
}
