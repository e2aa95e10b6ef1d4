/*
 * Forwards a moment id to the fragment's toDetailActivity, passing no second argument.
 */
package com.obtara.picapica.moment.fragment

internal class MomentDetailDefaultOpener(private val fragment: MomentListFragment) : (Long) -> Unit {

    override fun invoke(momentId: Long) {
        fragment.toDetailActivity(momentId)
    }

}
