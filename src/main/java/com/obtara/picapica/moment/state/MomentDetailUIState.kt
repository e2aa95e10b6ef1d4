/*
 * Holds one snapshot of the moment detail screen, with one field for each request the screen can
 * make. Every field is a sealed state that goes through INIT, LOADING, SUCCEED or FAILED, and
 * SUCCEED carries that request's payload. Because the holder is a data class, copy() can swap a
 * single field and keep the other nine as they were. Each request's progress can therefore be
 * tracked and rendered on its own.
 */
package com.obtara.picapica.moment.state

import com.obtara.base.bean.BaseListResp
import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.moment.bean.CommentModel
import com.obtara.picapica.moment.bean.CommentReplyModel
import com.obtara.picapica.moment.bean.MomentListItemResp

/**
 * 动态详情页的界面状态
 */
data class MomentDetailUIState(
    val getMomentDetailState: GetMomentDetailState,
    val getMomentCommentListState: GetMomentCommentListState,
    val getCommentReplyListState: GetCommentReplyListState,
    val createCommentState: CreateCommentState,
    val createCommentReplyState: CreateCommentReplyState,
    val deleteCommentState: DeleteCommentState,
    val deleteCommentReplyState: DeleteCommentReplyState,
    val deleteMomentState: DeleteMomentState,
    val getCommentState: GetCommentState,
    val getReplyState: GetReplyState
) : IUiState {

    /**
     * 获取动态详情
     */
    sealed class GetMomentDetailState {
        /**
         * INIT is the resting value before any request is made, so it is distinct from LOADING.
         */
        data object INIT : GetMomentDetailState()
        data object LOADING : GetMomentDetailState()
        /**
         * The payload is nullable, so a SUCCEED does not promise a moment and consumers must still
         * handle null.
         */
        data class SUCCEED(val data: MomentListItemResp?) : GetMomentDetailState()
        /**
         * Both strings default to empty, so FAILED() is valid with no arguments. This is the only
         * FAILED here that carries error details; the other nine are plain objects.
         */
        data class FAILED(val errCode: String = "", val errMessage: String = "") : GetMomentDetailState()
    }

    /**
     * 获取动态评论列表
     */
    sealed class GetMomentCommentListState {
        data object INIT : GetMomentCommentListState()
        data object LOADING : GetMomentCommentListState()
        /**
         * The whole nullable list response is kept instead of only its items.
         */
        data class SUCCEED(val resp: BaseListResp<CommentModel>?) : GetMomentCommentListState()
        data object FAILED : GetMomentCommentListState()
    }

    /**
     * 获取评论回复列表
     */
    sealed class GetCommentReplyListState {
        data object INIT : GetCommentReplyListState()
        data object LOADING : GetCommentReplyListState()
        /**
         * Unlike the comment list, this carries a bare nullable list, so null and an empty list
         * reach the screen as different cases.
         */
        data class SUCCEED(val items: List<CommentReplyModel>?) : GetCommentReplyListState()
        data object FAILED : GetCommentReplyListState()
    }

    /**
     * 创建评论
     */
    sealed class CreateCommentState {
        data object INIT : CreateCommentState()
        data object LOADING : CreateCommentState()
        data class SUCCEED(val data: CommentModel?) : CreateCommentState()
        data object FAILED : CreateCommentState()
    }

    /**
     * 创建评论回复
     */
    sealed class CreateCommentReplyState {
        data object INIT : CreateCommentReplyState()
        data object LOADING : CreateCommentReplyState()
        data class SUCCEED(val data: CommentReplyModel?) : CreateCommentReplyState()
        data object FAILED : CreateCommentReplyState()
    }

    /**
     * 删除评论
     */
    sealed class DeleteCommentState {
        data object INIT : DeleteCommentState()
        data object LOADING : DeleteCommentState()
        /**
         * The position travels with the result so the screen can tell which row was deleted. The
         * Boolean may still be false or null inside SUCCEED.
         */
        data class SUCCEED(val result: Boolean?,val deletePosition:Int) : DeleteCommentState()
        data object FAILED : DeleteCommentState()
    }

    /**
     * 删除评论回复
     */
    sealed class DeleteCommentReplyState {
        data object INIT : DeleteCommentReplyState()
        data object LOADING : DeleteCommentReplyState()
        /**
         * This pairs the deleted reply's nullable id with its row position for the same
         * row-removal purpose.
         */
        data class SUCCEED(val commentReplyId: Long?,val deletePosition:Int) : DeleteCommentReplyState()
        data object FAILED : DeleteCommentReplyState()
    }

    /**
     * 删除动态
     */
    sealed class DeleteMomentState {
        data object INIT : DeleteMomentState()
        data object LOADING : DeleteMomentState()
        data class SUCCEED(val result: Boolean?) : DeleteMomentState()
        data object FAILED : DeleteMomentState()
    }

    /**
     * 获取单条回复
     */
    sealed class GetReplyState {
        data object INIT : GetReplyState()
        data object LOADING : GetReplyState()
        /**
         * The payload is non-null here, unlike the create and list success states.
         */
        data class SUCCEED(val result: CommentReplyModel) : GetReplyState()
        data object FAILED : GetReplyState()
    }

    /**
     * 获取单条评论
     */
    sealed class GetCommentState {
        data object INIT : GetCommentState()
        data object LOADING : GetCommentState()
        /**
         * Like GetReplyState, success always carries a non-null model.
         */
        data class SUCCEED(val result: CommentModel) : GetCommentState()
        data object FAILED : GetCommentState()
    }

}
