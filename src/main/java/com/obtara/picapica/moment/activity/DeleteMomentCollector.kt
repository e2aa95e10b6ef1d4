/*
 * Narrows each detail UI state to its deleteMomentState and emits that to the wrapped collector; a
 * value of another type fails the cast.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

class DeleteMomentCollector<T> (private val collector: FlowCollector<MomentDetailUIState.DeleteMomentState>) :  FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = (value as MomentDetailUIState).deleteMomentState;
        collector.emit(result);
    }

}
