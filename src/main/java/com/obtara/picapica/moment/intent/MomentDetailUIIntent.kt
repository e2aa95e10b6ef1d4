/*
 * Defines the closed set of actions a moment detail screen can send: loading, liking, replying to
 * and deleting a moment, and fetching, creating and deleting its comments and replies. Each action
 * is a data class holding only the ids, paging values or text it needs, so two intents with equal
 * fields compare equal. The remote comment and reply deletes also carry deletePosition, while the
 * local reply delete carries only an id.
 */
package com.obtara.picapica.moment.intent

import com.obtara.common.base.intf.IUiIntent

/**
 * Sealed, so a when over an intent can cover every subclass without an else branch. Defaults such
 * as momentId -1L, page 1, lastId 0L and target "moment" apply when the sender omits them.
 */
sealed class MomentDetailUIIntent : IUiIntent {
    // 帖子详情
    data class GetMomentDetailIntent constructor(
        val momentId: Long,
    ) : MomentDetailUIIntent()

    // 删除帖子
    data class DeleteMomentIntent constructor(
        val momentId: Long,
    ) : MomentDetailUIIntent()

    // 帖子评论／回复列表
    data class GetMomentCommentListIntent constructor(
        val momentId: Long,
        val page: Int = 1,
        val lastId: Long = 0L,
    ) : MomentDetailUIIntent()

    // 回复动态
    data class ReplyIntent constructor(
        val content: String,
        val momentId: Long = -1L,
    ) : MomentDetailUIIntent()

    //  点赞动态
    data class LikeMomentIntent constructor(
        val isLike: Boolean,    // 是否点赞
        val momentId: Long,
        val target: String = "moment"       // 当前点赞对象，moment：动态
    ) : MomentDetailUIIntent()

    //  评论帖子
    data class CreateCommentIntent constructor(
        val momentId: Long = -1L,
    ) : MomentDetailUIIntent()

    // 回复评论
    data class CreateCommentReplyIntent constructor(
        val commentId: Long = -1L,
        val pid: Long = 0L,
    ) : MomentDetailUIIntent()

    /**
     * 获取评论
     */
    data class GetCommentIntent constructor(
        val commentId: Long = -1L,
    ) : MomentDetailUIIntent()

    /**
     * 获取回复
     */
    data class GetReplyIntent constructor(
        val replyId: Long = -1L,
    ) : MomentDetailUIIntent()

    // 删除评论
    data class DeleteCommentIntent constructor(
        val commentId: Long,
        val deletePosition: Int,
    ) : MomentDetailUIIntent()

    // 删除远程评论回复
    data class DeleteRemoteCommentReplyIntent constructor(
        val commentReplyId: Long,
        val deletePosition: Int,
    ) : MomentDetailUIIntent()

    // 删除本地评论回复
    data class DeleteLocalCommentReplyIntent constructor(
        val commentReplyId: Long,
    ) : MomentDetailUIIntent()
}
