/*
 * Works like MomentDetailDefaultOpener, but calls toDetailActivity with true as its second
 * argument.
 */
package com.obtara.picapica.moment.fragment

internal class MomentDetailOpener(private val fragment: MomentListFragment) : (Long) -> Unit {

    override fun invoke(momentId: Long) {
        fragment.toDetailActivity(momentId, true)
    }

}
