/*
 * Shows or hides the selector user strip of GiftBoxMainFragment according to
 * SelectorUserListState. INIT first hides the strip; then, if its show flag is set, it reveals the
 * strip with a height animation and loads the users. UPDATE shows the strip and reloads the users
 * without animating.
 */
package com.obtara.picapica.gift.fragment

import android.util.Size

import com.obtara.common.ext.animationSize
import com.obtara.common.ext.getDp
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.gift.databinding.FragmentGiftBoxMainBinding
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState

import kotlinx.coroutines.flow.FlowCollector

class SelectorUserListRenderer(private val fragment: GiftBoxMainFragment) :
    FlowCollector<GiftBoxUIState.SelectorUserListState> {
    override suspend fun emit(value: GiftBoxUIState.SelectorUserListState) {
        when (value) {
            is GiftBoxUIState.SelectorUserListState.INIT -> {
                (fragment.dataBinding as FragmentGiftBoxMainBinding).selectorVeiw.hide()
                (fragment.dataBinding as FragmentGiftBoxMainBinding).apply {
                    // Because of the hide just above, INIT with show false ends hidden, and INIT
                    // with show true always starts from a hidden strip.
                    when (value.show) {
                        true -> {

                            selectorVeiw.show()
                            // Animates from zero height to 42 dp at full screen width with
                            // duration 800, the same sizes and duration that the send-to strip
                            // uses.
                            selectorVeiw.animationSize(
                                Size(ScreenUtils.getScreenWidth(selectorVeiw.context), 0),
                                Size(
                                    ScreenUtils.getScreenWidth(selectorVeiw.context),
                                    42.getDp()
                                ), duration = 800
                            )
                            // The users are loaded after the animation starts, while the strip is
                            // still growing.
                            selectorVeiw.initUsers(value.data)
                        }

                        else -> selectorVeiw.hide()
                    }
                }
            }

            is GiftBoxUIState.SelectorUserListState.UPDATE -> {
                (fragment.dataBinding as FragmentGiftBoxMainBinding).selectorVeiw.apply {
                    // UPDATE never hides the strip, so a strip hidden by INIT becomes visible
                    // again on the next update.
                    show()
                    initUsers(value.data)
                }
            }
        }
    }
}
