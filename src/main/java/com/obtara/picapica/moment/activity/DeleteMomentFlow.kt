package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows the detail UI stream to delete-moment states; each collect call collects the upstream
 * anew.
 */
class DeleteMomentFlow(private val unsafeTransformInlined: Flow<MomentDetailUIState>) : Flow<MomentDetailUIState.DeleteMomentState> {
    /**
     * Collects the upstream UI states and emits their delete-moment state to [collector].
     */
    override suspend fun collect(collector: FlowCollector<MomentDetailUIState.DeleteMomentState>) {
        unsafeTransformInlined.collect(DeleteMomentCollector(collector));
    }

}
