/*
 * Click callback for reply rows that saves the clicked holder on the activity and collapses the
 * reply list only when the row holds a CommentReplyModel.
 */
package com.obtara.picapica.moment.activity

import com.drake.brv.BindingAdapter
import com.obtara.picapica.moment.bean.CommentReplyModel

class CollapseReplyClickHandler(private val activity: MomentDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Saved before the type check, so every click updates currentViewHolder, even with no
        // collapse.
        activity.currentViewHolder = holder

        if (holder._data is CommentReplyModel) {
            activity.collapseReplyList()
        }
    }
}
