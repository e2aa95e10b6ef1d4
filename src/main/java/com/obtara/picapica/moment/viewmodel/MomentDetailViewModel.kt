/*
 * Turns the moment detail screen's intents into MomentApi calls and publishes each call's progress
 * through sendUiState as its own sub-state, going from LOADING to SUCCEED or FAILED. Comments
 * created on this screen are kept in localCommentList, so later comment pages fetched from the
 * server can drop duplicates. Creating a comment or reply takes two steps: a CreateCommentIntent
 * or CreateCommentReplyIntent first records the target, and a later ReplyIntent supplies the text
 * and sends it to that target. Each request runs in a scopeNetLife coroutine, and a null response
 * emits no further state, so the sub-state stays at LOADING.
 */
package com.obtara.picapica.moment.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.common.base.BaseViewModel
import com.obtara.net.exception.ResponseException
import com.obtara.picapica.moment.api.MomentApi
import com.obtara.picapica.moment.bean.CommentModel
import com.obtara.picapica.moment.intent.MomentDetailUIIntent
import com.obtara.picapica.moment.state.MomentDetailUIState

class MomentDetailViewModel : BaseViewModel<MomentDetailUIState, MomentDetailUIIntent>() {

    /**
     * Comments created on this screen, newest first because each is inserted at index 0. It is
     * cleared when page 1 is requested and used to filter out server items with the same id.
     */
    internal val localCommentList = mutableListOf<CommentModel>()

    /**
     * The pending target of the next ReplyIntent. At most one of these two fields is non-null,
     * because recording either target clears the other.
     */
    private var createCommentIntent: MomentDetailUIIntent.CreateCommentIntent? = null
    private var createReplyIntent: MomentDetailUIIntent.CreateCommentReplyIntent? = null

    /**
     * Every sub-state starts at INIT, so the UI can tell an operation that never ran from one that
     * is loading or finished.
     */
    override fun initUiState(): MomentDetailUIState {
        return MomentDetailUIState(
            getMomentDetailState = MomentDetailUIState.GetMomentDetailState.INIT,
            getMomentCommentListState = MomentDetailUIState.GetMomentCommentListState.INIT,
            getCommentReplyListState = MomentDetailUIState.GetCommentReplyListState.INIT,
            createCommentState = MomentDetailUIState.CreateCommentState.INIT,
            createCommentReplyState = MomentDetailUIState.CreateCommentReplyState.INIT,
            deleteCommentState = MomentDetailUIState.DeleteCommentState.INIT,
            deleteCommentReplyState = MomentDetailUIState.DeleteCommentReplyState.INIT,
            deleteMomentState = MomentDetailUIState.DeleteMomentState.INIT,
            getCommentState = MomentDetailUIState.GetCommentState.INIT,
            getReplyState = MomentDetailUIState.GetReplyState.INIT
        )
    }

    override fun handleIntent(intent: MomentDetailUIIntent) {
        when(intent) {
            is MomentDetailUIIntent.GetMomentDetailIntent -> {
                getMomentDetail(intent.momentId)
            }
            is MomentDetailUIIntent.GetMomentCommentListIntent -> {
                getCommentList(intent.momentId, intent.page, intent.lastId)
            }
            is MomentDetailUIIntent.CreateCommentIntent -> {
                // This only records the target; nothing is sent until a ReplyIntent arrives with
                // the content.
                createCommentIntent = intent
                createReplyIntent = null
            }
            is MomentDetailUIIntent.LikeMomentIntent -> {
                // Like and unlike are fire-and-forget: no sub-state is emitted and nothing is
                // caught here, so the UI gets no result for them.
                scopeNetLife {
                    if (intent.isLike) {
                        MomentApi.likeMoment(intent.momentId)
                    } else {
                        MomentApi.unlikeMoment(intent.momentId)
                    }
                }
            }
            is MomentDetailUIIntent.CreateCommentReplyIntent -> {
                createReplyIntent = intent
                createCommentIntent = null
            }
            is MomentDetailUIIntent.ReplyIntent -> {
                // With no recorded target, the text becomes a new comment on the ReplyIntent's own
                // momentId. Otherwise the recorded target wins and is then cleared. For example,
                // CreateCommentReplyIntent(commentId=5, pid=9) followed by ReplyIntent("hi",
                // momentId=3) calls createCommentReply("hi", 5, 9), and momentId 3 is ignored.
                if (createCommentIntent == null && createReplyIntent == null) {
                    createComment(intent.content, intent.momentId)
                } else {
                    createCommentIntent?.let {
                        createComment(intent.content, it.momentId)
                        createCommentIntent = null
                    }
                    createReplyIntent?.let {
                        createCommentReply(intent.content, it.commentId, it.pid)
                        createReplyIntent = null
                    }
                }
            }
            is MomentDetailUIIntent.DeleteCommentIntent -> {
                deleteComment(intent.commentId, intent.deletePosition)
            }
            is MomentDetailUIIntent.DeleteRemoteCommentReplyIntent -> {
                deleteCommentReply(intent.commentReplyId, intent.deletePosition)
            }
            is MomentDetailUIIntent.DeleteLocalCommentReplyIntent -> {
                // A locally shown reply has no list position, so -1 is passed through unchanged
                // into the SUCCEED state for the UI to interpret.
                deleteCommentReply(intent.commentReplyId, -1)
            }
            is MomentDetailUIIntent.DeleteMomentIntent -> {
                deleteMoment(intent.momentId)
            }
            is MomentDetailUIIntent.GetCommentIntent -> {
                getComment(intent.commentId)
            }
            is MomentDetailUIIntent.GetReplyIntent -> {
                getReply(intent.replyId)
            }
        }
    }

    /**
     * 获取动态详情
     */
    private fun getMomentDetail(momentId: Long) {
        scopeNetLife {
            sendUiState { copy(getMomentDetailState = MomentDetailUIState.GetMomentDetailState.LOADING) }
            try {
                val resp = MomentApi.fetchMomentDetail(momentId)
                resp?.let {
                    sendUiState { copy(getMomentDetailState = MomentDetailUIState.GetMomentDetailState.SUCCEED(resp)) }
                }
            } catch (e: Exception) {
                (e as? ResponseException)?.let {
                    // A ResponseException keeps its tag and message. Any other exception gets an
                    // empty tag, and string templates turn a null message into the text "null".
                    sendUiState { copy(getMomentDetailState = MomentDetailUIState.GetMomentDetailState.FAILED("${it.tag}", "${it.message}")) }
                } ?: sendUiState { copy(getMomentDetailState = MomentDetailUIState.GetMomentDetailState.FAILED("", "${e.message}")) }
            }
        }
    }

    /**
     * 获取动态评论列表
     */
    private fun getCommentList(momentId: Long, page: Int, lastId: Long) {
        scopeNetLife {
            sendUiState { copy(getMomentCommentListState = MomentDetailUIState.GetMomentCommentListState.LOADING) }
            // Clearing before the request means a first page is returned unfiltered, and comments
            // made before a refresh are no longer excluded from later pages.
            if (page == 1) {
                localCommentList.clear()
            }
            try {
                val resp = MomentApi.fetchMomentCommentList(momentId, page, lastId)
                resp?.let {
                    val data = resp.items.toMutableList()
                    if (localCommentList.isNotEmpty()) {
                        // Keeps only remote items whose id matches no local comment. For example,
                        // with local ids {42} and a page with ids [40, 41, 42], the result is [40,
                        // 41]. resp.items is replaced only when this filtering ran.
                        data.retainAll{ remote ->
                            localCommentList.all { local ->
                                local.id != remote.id
                            }
                        }
                        resp.items = data
                    }
                    // The emitted response object is the same one whose items may have just been
                    // replaced with the filtered list.
                    sendUiState { copy(getMomentCommentListState = MomentDetailUIState.GetMomentCommentListState.SUCCEED(resp)) }
                }
            } catch (e: Exception) {
                sendUiState { copy(getMomentCommentListState = MomentDetailUIState.GetMomentCommentListState.FAILED) }
            }
        }
    }

    /**
     * 创建评论
     */
    private fun createComment(content: String, momentId: Long) {
        scopeNetLife {
            sendUiState { copy(createCommentState = MomentDetailUIState.CreateCommentState.LOADING) }
            try {
                val result = MomentApi.createComment(content, momentId)
                result?.let {
                    // The new comment is recorded before SUCCEED is sent, so a page request that
                    // starts after the UI reacts already filters it out.
                    localCommentList.add(0, it.result)
                    sendUiState { copy(createCommentState = MomentDetailUIState.CreateCommentState.SUCCEED(it.result)) }
                }
            } catch (e: Exception) {
                sendUiState { copy(createCommentState = MomentDetailUIState.CreateCommentState.FAILED) }
            }
        }
    }

    /**
     * 创建回复
     */
    private fun createCommentReply(content: String, commentId: Long, pid: Long) {
        scopeNetLife {
            sendUiState { copy(createCommentReplyState = MomentDetailUIState.CreateCommentReplyState.LOADING) }
            try {
                val result = MomentApi.createCommentReply(content, commentId, pid)
                // Replies are not recorded in localCommentList, so reply data gets no
                // deduplication here.
                result?.let {
                    sendUiState { copy(createCommentReplyState = MomentDetailUIState.CreateCommentReplyState.SUCCEED(it.result)) }
                }
            } catch (e: Exception) {
                sendUiState { copy(createCommentReplyState = MomentDetailUIState.CreateCommentReplyState.FAILED) }
            }
        }
    }

    private fun deleteComment(commentId: Long, deletePosition: Int) {
        scopeNetLife {
            sendUiState { copy(deleteCommentState = MomentDetailUIState.DeleteCommentState.LOADING) }
            try {
                val result = MomentApi.deleteComment(commentId)
                result?.let {
                    if (localCommentList.isNotEmpty()) {
                        // Removal happens only after the server returns a non-null result, so a
                        // failed delete leaves the local list unchanged.
                        localCommentList.removeAll { it.id == commentId }
                    }
                    // deletePosition is not used here and is passed back as-is, so the UI can
                    // remove the row it recorded.
                    sendUiState { copy(deleteCommentState = MomentDetailUIState.DeleteCommentState.SUCCEED(it.result, deletePosition)) }
                }
            } catch (e: Exception) {
                sendUiState { copy(deleteCommentState = MomentDetailUIState.DeleteCommentState.FAILED) }
            }
        }
    }

    /**
     * 删除回复
     */
    private fun deleteCommentReply(commentReplyId: Long, deletePosition: Int) {
        scopeNetLife {
            sendUiState { copy(deleteCommentReplyState = MomentDetailUIState.DeleteCommentReplyState.LOADING) }
            try {
                val result = MomentApi.deleteCommentReply(commentReplyId)
                result?.let {
                    // SUCCEED carries the requested reply id rather than anything from the
                    // response, so the UI can locate the reply even when it was only shown
                    // locally.
                    sendUiState { copy(deleteCommentReplyState = MomentDetailUIState.DeleteCommentReplyState.SUCCEED(commentReplyId, deletePosition)) }
                }
            } catch (e: Exception) {
                sendUiState { copy(deleteCommentReplyState = MomentDetailUIState.DeleteCommentReplyState.FAILED) }
            }
        }
    }

    /**
     * 删除动态详情
     */
    private fun deleteMoment(momentId: Long) {
        scopeNetLife {
            sendUiState { copy(deleteMomentState = MomentDetailUIState.DeleteMomentState.LOADING) }
            try {
                val result = MomentApi.deleteMoment(momentId)
                result?.let {
                    // it.result from the delete response is forwarded without interpretation;
                    // leaving the screen after deletion is up to the observer.
                    sendUiState { copy(deleteMomentState = MomentDetailUIState.DeleteMomentState.SUCCEED(it.result)) }
                }
            } catch (e: Exception) {
                sendUiState { copy(deleteMomentState = MomentDetailUIState.DeleteMomentState.FAILED) }
            }
        }
    }

    private fun getComment(commentId: Long) {
        scopeNetLife {
            sendUiState { copy(getCommentState = MomentDetailUIState.GetCommentState.LOADING) }
            try {
                val result = MomentApi.getComment(commentId)
                result?.let {
                    // Only the comment field of the response is exposed, and no local list is
                    // updated.
                    sendUiState { copy(getCommentState = MomentDetailUIState.GetCommentState.SUCCEED(it.comment)) }
                }
            } catch (e: Exception) {
                sendUiState { copy(getCommentState = MomentDetailUIState.GetCommentState.FAILED) }
            }
        }
    }

    private fun getReply(replyId: Long) {
        scopeNetLife {
            sendUiState { copy(getReplyState = MomentDetailUIState.GetReplyState.LOADING) }
            try {
                val result = MomentApi.getReply(replyId)
                result?.let {
                    // As with getComment, only the reply field reaches the state, and FAILED
                    // carries no error detail.
                    sendUiState { copy(getReplyState = MomentDetailUIState.GetReplyState.SUCCEED(it.reply)) }
                }
            } catch (e: Exception) {
                sendUiState { copy(getReplyState = MomentDetailUIState.GetReplyState.FAILED) }
            }
        }
    }

}
