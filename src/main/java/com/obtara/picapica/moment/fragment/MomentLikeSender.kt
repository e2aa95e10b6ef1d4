/*
 * Turns a (momentId, liked) callback into a LikeMomentIntent sent to the fragment's view model.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.picapica.moment.intent.MomentListUIIntent

internal class MomentLikeSender(private val fragment: MomentListFragment) : (Long, Boolean) -> Unit {

    override fun invoke(momentId: Long, liked: Boolean) {
        // The intent takes liked first and the id second, the reverse of invoke's order.
        fragment.viewModel.sendUiIntent(MomentListUIIntent.LikeMomentIntent(liked, momentId))
    }

}
