/*
 * Applies user-experience states to the gift box's experience view. An INIT state either hides the
 * view, or fills in its icon and experience text, shows it and animates its height from zero to
 * 48dp at full screen width over 800 ms, passing a block that sets the level progress. An UPDATE
 * state sets the text and progress at once, with no animation. Other states are ignored.
 */
package com.obtara.picapica.gift.fragment

import android.util.Size
import android.view.View
import androidx.core.view.ViewCompat
import com.obtara.common.ext.animationSize
import com.obtara.common.ext.dp
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

internal class UserExperienceCollector(
    private val fragment: GiftBoxMainFragment
) :
    FlowCollector<GiftBoxUIState.UserExperienceState> {

    override suspend fun emit(state: GiftBoxUIState.UserExperienceState) {
        if (state is GiftBoxUIState.UserExperienceState.INIT) {
            val dataBinding = fragment.dataBinding
            // When show is false only hide runs, and none of the state's data is applied.
            if (state.show) {
                dataBinding.experienceView.updateExperience(
                    state.data.levelIcon, state.data.rentExperience
                )
                dataBinding.experienceView.show()
                dataBinding.experienceView.apply {
                    // The animation needs real measurements, so it starts now only when the view
                    // is laid out and no layout is pending; otherwise it waits for the listener
                    // below.
                    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                        animationSize(
                            Size(ScreenUtils.getScreenWidth(context), 0),
                            Size(ScreenUtils.getScreenWidth(context), 48.dp),
                            800L
                        ) {
                            (state as GiftBoxUIState.UserExperienceState.INIT).data.apply {
                                // A null level is passed as 0.
                                dataBinding.experienceView.updateProgress(
                                    this.level ?: 0, this.experienceProgress
                                )
                            }
                        }
                    } else {
                        // animate once the view has been laid out
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                // Removing itself first makes the animation start only on the
                                // first layout change, not on every later one.
                                v.removeOnLayoutChangeListener(this)
                                dataBinding.experienceView.animationSize(
                                    Size(ScreenUtils.getScreenWidth(context), 0),
                                    Size(ScreenUtils.getScreenWidth(context), 48.dp),
                                    800L
                                ) {
                                    (state as GiftBoxUIState.UserExperienceState.INIT).data.apply {
                                        dataBinding.experienceView.updateProgress(
                                            this.level ?: 0, this.experienceProgress
                                        )
                                    }
                                }
                            }
                        })
                    }
                }
            } else dataBinding.experienceView.hide()
        } else if (state is GiftBoxUIState.UserExperienceState.UPDATE) {
            // UPDATE leaves visibility alone and skips the animation, applying the text and
            // progress straight away.
            val dataBinding = fragment.dataBinding
            dataBinding.experienceView.updateExperience(
                state.data.levelIcon, state.data.rentExperience
            )
            // This uses the same default of 0 for a null level as the INIT path.
            dataBinding.experienceView.updateProgress(
                state.data.level ?: 0, state.data.experienceProgress
            )
        }
    }
}
