/*
 * Applies activity-state updates from the gift box UI state to the fragment's activity view, and
 * acts only on INIT values. When show is set, the view is filled with the given data, made visible
 * and slid up into place. Otherwise it is hidden, either at once or, when animation is set, after
 * sliding down.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.common.ext.getDp
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityStateCollector(private val fragment: GiftBoxMainFragment):
    FlowCollector<GiftBoxUIState.ActivityState> {
    override suspend fun emit(value: GiftBoxUIState.ActivityState) {
        // Any ActivityState other than INIT falls into the empty else branch and changes nothing.
        when (value) {
            is GiftBoxUIState.ActivityState.INIT -> {
                val dataBinding = fragment.dataBinding
                if (value.show) {
                    dataBinding.activityView.run {
                        initData(value.data)
                        show()
                        // The view jumps to 36dp below its place before the animation starts, then
                        // slides up to 0.
                        translationY = getDp(36f)
                        animate().translationY(0f).withStartAction {
                            translationY = getDp(36f)
                        }.start()
                    }
                } else {
                    if (value.animation) {
                        // slide the view down, then hide it once the animation ends
                        dataBinding.activityView.animate().translationY(getDp(36f))
                            .withEndAction {
                                dataBinding.activityView.hide()
                            }
                            .start()
                        // Returning here keeps the view visible while it slides down, because the
                        // end action hides it.
                        return
                    }
                    dataBinding.activityView.hide()
                }
            }
            else -> {}
        }
    }
}
