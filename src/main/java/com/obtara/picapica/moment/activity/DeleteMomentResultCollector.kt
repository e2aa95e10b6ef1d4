/*
 * Reacts to delete-moment states on the detail screen. INIT and LOADING are ignored. SUCCEED shows
 * a success toast, broadcasts a DeleteMomentSuccessEvent carrying the activity's momentId, then
 * closes the activity. FAILED only shows a failure toast and leaves the screen open.
 */
package com.obtara.picapica.moment.activity

import com.obtara.common.event.sendEvent
import com.obtara.common.tips.toast
import com.obtara.picapica.moment.event.DeleteMomentSuccessEvent
import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteMomentResultCollector(private val activity: MomentDetailActivity) :
    FlowCollector<MomentDetailUIState.DeleteMomentState> {

    override suspend fun emit(value: MomentDetailUIState.DeleteMomentState) {
        when (value) {
            is MomentDetailUIState.DeleteMomentState.INIT -> {
                return
            }
            is MomentDetailUIState.DeleteMomentState.LOADING -> {
                return
            }
            is MomentDetailUIState.DeleteMomentState.SUCCEED -> {
                toast("删除成功~")
                sendEvent(DeleteMomentSuccessEvent(activity.momentId))
                activity.finish()
            }
            is MomentDetailUIState.DeleteMomentState.FAILED -> {
                toast("删除失败~")
            }
        }
    }

}
