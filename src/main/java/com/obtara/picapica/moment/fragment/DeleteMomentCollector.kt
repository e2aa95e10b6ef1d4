/*
 * Handles each delete-moment state for MomentListFragment; only SUCCEED and FAILED have any
 * effect, and both show a toast.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.common.tips.toast
import com.obtara.picapica.moment.state.MomentListUIState.DeleteMomentState
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteMomentCollector(private val owner: MomentListFragment) :
    FlowCollector<DeleteMomentState> {
    override suspend fun emit(value: DeleteMomentState) {
        when (value) {
            is DeleteMomentState.INIT -> {}
            is DeleteMomentState.LOADING -> {}
            is DeleteMomentState.SUCCEED -> {
                toast("删除成功~")
                // Only a successful delete changes the list: it passes the id carried by the state
                // so the fragment can drop that item.
                owner.removeTargetMoment(value.momentId)
            }

            is DeleteMomentState.FAILED -> {
                toast("删除失败~")
            }
        }
    }
}
