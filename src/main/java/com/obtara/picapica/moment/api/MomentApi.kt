/*
 * Wraps the moment feed, comment, reply and like HTTP endpoints as suspend functions. Each
 * function moves to Dispatchers.IO, builds a Net request (GET with query params, or POST with a
 * JSON body), and calls execute with the expected response type so the result comes back typed.
 * The object holds no state of its own, and no function calls another.
 */
package com.obtara.picapica.moment.api

import com.obtara.base.bean.BaseListResp
import com.obtara.base.bean.BaseResultResp
import com.obtara.net.Net
import com.obtara.picapica.moment.bean.BaseMomentResp
import com.obtara.picapica.moment.bean.CommentModel
import com.obtara.picapica.moment.bean.CommentReplyModel
import com.obtara.picapica.moment.bean.CommentResp
import com.obtara.picapica.moment.bean.LikeResp
import com.obtara.picapica.moment.bean.MomentBean
import com.obtara.picapica.moment.bean.MomentListItemResp
import com.obtara.picapica.moment.bean.ReplyResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MomentApi {

    /**
     * 获取朋友圈列表
     */
    suspend fun getMomentList(
        module: String,
        userId: Long,
        page: Int,
        lastId: Long,
        limit: Int = 20
    ): BaseListResp<MomentListItemResp> {
        // The userId value picks the endpoint. For example, userId = 0L queries /v1/moment/list
        // and sends module, while userId = 42 queries /v1/moment/user/list and sends userId
        // instead, so module is ignored.
        return if (userId == 0L) {
            // withContext runs the blocking execute call off the caller's dispatcher and returns
            // the block's value, which is the result of execute.
            withContext(Dispatchers.IO) {
                Net.get("/v1/moment/list").run {
                    param("page", page)
                    param("limit", limit)
                    param("module", module)
                    param("lastId", lastId)
                    // The type argument of execute sets how the response is parsed. An exception
                    // thrown here is rethrown to the caller by withContext.
                    execute<BaseListResp<MomentListItemResp>>()
                }
            }
        } else {
            withContext(Dispatchers.IO) {
                Net.get("/v1/moment/user/list").run {
                    param("page", page)
                    param("limit", limit)
                    param("userId", userId)
                    // Both page and lastId are sent on every call, so the caller must keep both in
                    // step when paging.
                    param("lastId", lastId)
                    execute<BaseListResp<MomentListItemResp>>()
                }
            }
        }
    }

    /**
     * 获取朋友圈详情
     */
    suspend fun fetchMomentDetail(momentId: Long): MomentListItemResp {
        return withContext(Dispatchers.IO) {
            Net.get("/v1/moment/detail").run {
                param("momentId", momentId)
                // The detail comes back as a bare MomentListItemResp, not wrapped in BaseListResp
                // or BaseResultResp like most other calls here.
                execute<MomentListItemResp>()
            }
        }
    }

    /**
     * 创建朋友圈
     */
    suspend fun createMoment(momentContent: String, pictureList: List<String>): BaseMomentResp<MomentBean> {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/moment/create").run {
                // pictureList goes into the body exactly as given, and an empty list is sent as an
                // empty array.
                json("content" to momentContent, "pictures" to pictureList)
                execute<BaseMomentResp<MomentBean>>()
            }
        }
    }

    /**
     * 点赞
     */
    suspend fun likeMoment(
        momentId: Long,
        target: String = "moment",
    ): BaseResultResp<LikeResp> {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/like/create").run {
                // momentId is sent under the key targetId, and the default target "moment" can be
                // overridden to like another kind of target through the same endpoint.
                json("target" to target, "targetId" to momentId)
                execute<BaseResultResp<LikeResp>>()
            }
        }
    }

    /**
     * 取消点赞
     */
    suspend fun unlikeMoment(
        momentId: Long,
        target: String = "moment",
    ): BaseResultResp<Boolean> {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/like/cancel").run {
                // The payload matches likeMoment, so cancelling needs the same target and id that
                // were used to like.
                json("target" to target, "targetId" to momentId)
                execute<BaseResultResp<Boolean>>()
            }
        }
    }

    /**
     * 获取评论列表
     */
    suspend fun fetchMomentCommentList(
        targetId: Long,
        page: Int,
        lastId: Long = 0L,
        limit: Int = 10,
        target: String = "moment"
    ): BaseListResp<CommentModel> {
        // Comment pages default to limit 10 and lastId 0, while moment lists default to limit 20
        // with no lastId default.
        return withContext(Dispatchers.IO) {
            Net.get("/v1/comment/list").run {
                param("page", page)
                param("limit", limit)
                param("targetId", targetId)
                param("lastId", lastId)
                param("target", target)
                execute<BaseListResp<CommentModel>>()
            }
        }
    }

    /**
     * 获取回复列表
     */
    suspend fun fetchCommentReplyList(
        commentId: Long,
        lastId: Long,
        page: Int = 0,
        limit: Int = 10
    ): BaseListResp<CommentReplyModel> {
        return withContext(Dispatchers.IO) {
            Net.get("/v1/comment/reply/list").run {
                // page defaults to 0 here, but lastId has no default, so callers must always
                // supply it.
                param("page", page)
                param("limit", limit)
                param("commentId", commentId)
                param("lastId", lastId)
                execute<BaseListResp<CommentReplyModel>>()
            }
        }
    }

    /**
     * 创建评论
     */
    suspend fun createComment(
        content: String,
        targetId: Long,
        target: String = "moment"
    ): BaseResultResp<CommentModel> {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/comment/create").run {
                json("content" to content, "targetId" to targetId, "target" to target)
                execute<BaseResultResp<CommentModel>>()
            }
        }
    }

    /**
     * 创建回复
     */
    suspend fun createCommentReply(content: String, commentId: Long, pid: Long = -1L): BaseResultResp<CommentReplyModel> {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/comment/reply/create").run {
                // When the caller omits pid, the literal -1 is sent in the JSON body.
                json("content" to content, "commentId" to commentId, "pid" to pid)
                execute<BaseResultResp<CommentReplyModel>>()
            }
        }
    }

    /**
     *  删除评论
     */
    suspend fun deleteComment(commentId: Long): BaseResultResp<Boolean> {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/comment/delete").run {
                // Deletion goes by POST with a JSON body, not a query param, and its Boolean
                // result is wrapped in BaseResultResp.
                json("commentId" to commentId)
                execute<BaseResultResp<Boolean>>()
            }
        }
    }

    /**
     *   删除回复
     */
    suspend fun deleteCommentReply(commentReplyId: Long): BaseResultResp<Boolean> {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/comment/reply/delete").run {
                // The body key here is commentReplyId, while getReply sends the same kind of id
                // under the query name replyId.
                json("commentReplyId" to commentReplyId)
                execute<BaseResultResp<Boolean>>()
            }
        }
    }

    /**
     *   删除朋友圈
     */
    suspend fun deleteMoment(momentId: Long): BaseResultResp<Boolean> {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/moment/delete").run {
                // Only momentId is sent, so any related comments or likes are left to the server.
                json("momentId" to momentId)
                execute<BaseResultResp<Boolean>>()
            }
        }
    }

    /**
     *  获取评论
     */
    suspend fun getComment(commentId: Long): CommentResp {
        return withContext(Dispatchers.IO) {
            Net.get("/v1/comment/get").run {
                param("commentId", commentId)
                // The comment is returned as a bare CommentResp with no result wrapper.
                execute<CommentResp>()
            }
        }
    }

    /**
     *  获取回复
     */
    suspend fun getReply(replyId: Long): ReplyResp {
        return withContext(Dispatchers.IO) {
            Net.get("/v1/comment/reply/get").run {
                // The query key is replyId, which differs from the commentReplyId key used when
                // deleting a reply.
                param("replyId", replyId)
                execute<ReplyResp>()
            }
        }
    }

}
