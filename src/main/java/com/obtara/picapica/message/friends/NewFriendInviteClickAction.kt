/*
 * Handles a click on the invite button by sending an InviteIntent with the row's RecommendUserItem
 * to the fragment's view model. Unlike the greet handlers, it leaves the list unchanged.
 */
package com.obtara.picapica.message.friends

import com.drake.brv.BindingAdapter
import com.obtara.picapica.message.bean.RecommendUserItem

internal class NewFriendInviteClickAction(
    private val fragment: NewFriendsFragment
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<RecommendUserItem>()
        fragment.viewModel.sendUiIntent(
            NewFriendsUIIntent.InviteIntent(
                model
            )
        )
    }
}
