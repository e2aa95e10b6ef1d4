/*
 * Narrows whole MomentListUIState values to their delete part by forwarding each value's
 * deleteMomentState to the wrapped collector, with no filtering.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.picapica.moment.state.MomentListUIState
import com.obtara.picapica.moment.state.MomentListUIState.DeleteMomentState
import kotlinx.coroutines.flow.FlowCollector

class DeleteMomentMapCollector(private val collector: FlowCollector<DeleteMomentState>) :
    FlowCollector<MomentListUIState> {
    override suspend fun emit(value: MomentListUIState) {
        collector.emit(value.deleteMomentState)
    }
}
