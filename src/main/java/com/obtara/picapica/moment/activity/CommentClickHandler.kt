/*
 * Click callback shared by comment and reply rows: it saves the clicked holder on the activity,
 * then dispatches by data type, expanding replies by id for a CommentModel and handing a
 * CommentReplyModel to expandMoreOrCollapseRepOrly.
 */
package com.obtara.picapica.moment.activity

import com.drake.brv.BindingAdapter
import com.obtara.picapica.moment.bean.CommentModel
import com.obtara.picapica.moment.bean.CommentReplyModel

class CommentClickHandler(private val activity: MomentDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // 记录当前点击的ViewHolder，用于后续分步加载更新
        activity.currentViewHolder = holder

        (holder._data as? CommentModel)?.let { activity.expandReply(it.id) }
        (holder._data as? CommentReplyModel)?.let { activity.expandMoreOrCollapseRepOrly(it) }
    }
}
