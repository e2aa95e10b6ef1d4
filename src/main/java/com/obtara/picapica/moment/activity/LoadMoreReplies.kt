/*
 * Fetches the next reply page after last and inserts the list that comment.addReply returns
 * directly below the clicked holder.
 */
package com.obtara.picapica.moment.activity

import com.drake.brv.BindingAdapter
import com.obtara.picapica.moment.api.MomentApi
import com.obtara.picapica.moment.bean.CommentModel
import com.obtara.picapica.moment.bean.CommentReplyModel

suspend fun MomentDetailActivity.loadMoreReplies(
    comment: CommentModel,
    last: CommentReplyModel,
    holder: BindingAdapter.BindingViewHolder
) {
    val resp = MomentApi.fetchCommentReplyList(comment.id, last.id, replayLoadPage)
    // A null response or item list leaves replayLoadPage and the adapter unchanged.
    resp?.items?.let { items ->
        replayLoadPage++
        holder.adapter.addModels(comment.addReply(items.toMutableList()), index = holder.modelPosition + 1)
    }
}
