/*
 * Handles a click on the greet button. It removes the row from the adapter's mutable list and
 * notifies the removal, then sends a GreetIntent with the row's RecommendUserItem to the
 * fragment's view model.
 */
package com.obtara.picapica.message.friends

import com.drake.brv.BindingAdapter
import com.obtara.picapica.message.bean.RecommendUserItem

internal class NewFriendGreetClickAction(
    private val adapter: BindingAdapter,
    private val fragment: NewFriendsFragment
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        adapter.mutable.removeAt(holder.modelPosition)
        holder.adapter.notifyItemRemoved(holder.modelPosition)
        val model = holder.getModel<RecommendUserItem>()
        fragment.viewModel.sendUiIntent(
            NewFriendsUIIntent.GreetIntent(
                model
            )
        )
    }
}
