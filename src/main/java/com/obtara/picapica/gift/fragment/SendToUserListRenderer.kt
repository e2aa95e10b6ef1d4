/*
 * Drives the send-to user strip of GiftBoxMainFragment from SendToUserListState. INIT with show
 * set loads the users, shows the strip and animates it open, and INIT without show hides it.
 * UPDATE shows the strip and reloads the users without animating.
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

class SendToUserListRenderer(private val fragment: GiftBoxMainFragment) :
    FlowCollector<GiftBoxUIState.SendToUserListState> {
    override suspend fun emit(value: GiftBoxUIState.SendToUserListState) {
        when (value) {
            is GiftBoxUIState.SendToUserListState.INIT -> {
                (fragment.dataBinding as FragmentGiftBoxMainBinding).sendView.apply {
                    if (value.show) {
                        // Unlike the selector renderer, this one loads the users before showing
                        // the strip and does not hide it first, yet the animation still starts
                        // from a zero-height size.
                        initUsers(value.data)
                        show()
                        animationSize(
                            Size(ScreenUtils.getScreenWidth(context), 0),
                            Size(ScreenUtils.getScreenWidth(context), 42.getDp()),
                            duration = 800
                        )
                    } else {
                        hide()
                    }
                }
            }

            is GiftBoxUIState.SendToUserListState.UPDATE -> (fragment.dataBinding as FragmentGiftBoxMainBinding).sendView.apply {
                // As with the selector strip, an update makes the strip visible even after INIT
                // hid it.
                show()
                initUsers(value.data)
            }
        }
    }
}
