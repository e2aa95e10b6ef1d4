/*
 * Long-click callback that ignores the position and passes the pressed holder straight to the
 * activity's onCommentLongClick.
 */
package com.obtara.picapica.moment.activity

import com.drake.brv.BindingAdapter

class CommentLongClickHandler(private val activity: MomentDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.onCommentLongClick(holder)
    }
}
