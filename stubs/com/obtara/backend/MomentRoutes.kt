// Part of the replacement backend (see Backend.kt): the moments feed, publishing, likes, comments
// and replies (MomentApi), and the banners of a page (CommonApi.getBannerList).
package com.obtara.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

const val CODE_MOMENT_GONE = 20301
const val CODE_MOMENT_REFUSED = 10301

private const val MAX_PICTURES = 9

internal fun Backend.momentRoutes() {
    val moments = store.moments

    // CommonApi.getBannerList: ?module=…; shape of BannerResp.
    route("GET", "/v1/banner/list") { call ->
        val items = synchronized(store.banners) { store.banners[call.query["module"].orEmpty()].orEmpty().toList() }
        buildJsonObject { put("items", JsonArray(items)) }
    }

    // MomentApi.getMomentList, a feed: moment_hot by likes and comments, any other module newest
    // first (after lastId when given).
    route("GET", "/v1/moment/list", auth = true) { call ->
        val viewer = call.user!!.id
        val all = moments.moments()
        val list = if (call.query["module"] == "moment_hot") {
            all.sortedWith(compareByDescending<MomentRecord> { it.likes.size + moments.commentCount(it.id) }.thenByDescending { it.id })
        } else all
        page(list, call, newestFirst = true).toJson { momentItem(it, viewer) }
    }

    // MomentApi.getMomentList with a userId: that user's moments, newest first.
    route("GET", "/v1/moment/user/list", auth = true) { call ->
        val viewer = call.user!!.id
        val owner = call.long("userId")
        page(moments.moments(owner), call, newestFirst = true).toJson { momentItem(it, viewer) }
    }

    // MomentApi.fetchMomentDetail: shape of MomentListItemResp; a deleted moment is 20301.
    route("GET", "/v1/moment/detail", auth = true) { call ->
        momentItem(liveMoment(call.long("momentId")), call.user!!.id)
    }

    // MomentApi.createMoment: {content, pictures: [file ids of the uploaded pictures]}.
    route("POST", "/v1/moment/create", auth = true) { call ->
        val content = call.field("content").orEmpty()
        val fileIds = (call.body["pictures"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.content?.takeIf(String::isNotBlank) }
        if (content.isBlank() && fileIds.isEmpty()) throw ApiError(CODE_MOMENT_REFUSED, "请输入内容~")
        if (fileIds.size > MAX_PICTURES) throw ApiError(CODE_MOMENT_REFUSED, "最多只能发布${MAX_PICTURES}张图片")
        val user = call.user!!
        // Each picture is a file the user uploaded to the object storage for moments.
        val pictures = fileIds.map { fileId ->
            val key = store.oss.find(user.id, "moment_picture", fileId) ?: throw ApiError(CODE_MOMENT_REFUSED, "图片上传失败，请重试")
            val size = imageSize(store.oss.get(key)!!.bytes)
            PictureRecord("${store.oss.endpoint}/${store.oss.bucket}/$key", size?.first ?: 0, size?.second ?: 0)
        }
        val moment = moments.createMoment(user.id, content, pictures)
        buildJsonObject { put("moment", momentJson(moment)) }
    }

    // MomentApi.deleteMoment: {momentId}; only its author.
    route("POST", "/v1/moment/delete", auth = true) { call ->
        val moment = liveMoment(call.long("momentId"))
        if (moment.ownerId != call.user!!.id) throw ApiError(CODE_MOMENT_REFUSED, "只能删除自己的动态")
        moments.deleteMoment(moment)
        result(true)
    }

    // MomentApi.likeMoment: {target: "moment", targetId}; shape of LikeResp.
    route("POST", "/v1/like/create", auth = true) { call ->
        val moment = likedMoment(call)
        val user = call.user!!
        val like = moments.like(moment, user.id) ?: throw ApiError(CODE_MOMENT_REFUSED, "已经赞过了")
        notify(moment.ownerId, user.id, "like", moment.id, moment.content, "moment", moment.id)
        result(buildJsonObject {
            put("createdAt", Store.formatTime(like.createdAt))
            put("id", like.id)
            put("owner", user.toJson())
            put("target", "moment")
            put("targetId", moment.id)
            put("userId", user.id)
        })
    }

    // MomentApi.unlikeMoment: {target: "moment", targetId}.
    route("POST", "/v1/like/cancel", auth = true) { call ->
        val moment = likedMoment(call)
        if (!moments.unlike(moment, call.user!!.id)) throw ApiError(CODE_MOMENT_REFUSED, "还没有赞过")
        result(true)
    }

    // MomentApi.fetchMomentCommentList: ?target=moment&targetId=…, newest first.
    route("GET", "/v1/comment/list", auth = true) { call ->
        val moment = liveMoment(call.long("targetId"))
        page(moments.comments(moment.id), call, newestFirst = true).toJson { commentJson(it) }
    }

    // MomentApi.createComment: {content, targetId, target: "moment"}; shape of CommentModel.
    route("POST", "/v1/comment/create", auth = true) { call ->
        val moment = liveMoment(call.long("targetId"))
        val content = text(call)
        val comment = moments.createComment(moment, call.user!!.id, content)
        notify(moment.ownerId, comment.userId, "comment", moment.id, content, "comment", comment.id)
        result(commentJson(comment))
    }

    // MomentApi.deleteComment: {commentId}; only its author. Its replies go with it.
    route("POST", "/v1/comment/delete", auth = true) { call ->
        val comment = moments.comment(call.long("commentId")) ?: throw ApiError(CODE_MOMENT_REFUSED, "评论不存在")
        if (comment.userId != call.user!!.id) throw ApiError(CODE_MOMENT_REFUSED, "只能删除自己的评论")
        moments.deleteComment(comment)
        result(true)
    }

    // MomentApi.getComment: ?commentId=…; shape of CommentResp.
    route("GET", "/v1/comment/get", auth = true) { call ->
        val comment = moments.comment(call.long("commentId")) ?: throw ApiError(CODE_MOMENT_REFUSED, "评论不存在")
        buildJsonObject { put("comment", commentJson(comment)) }
    }

    // MomentApi.fetchCommentReplyList: ?commentId=…&lastId=…, oldest first (after lastId when given).
    route("GET", "/v1/comment/reply/list", auth = true) { call ->
        val comment = moments.comment(call.long("commentId")) ?: throw ApiError(CODE_MOMENT_REFUSED, "评论不存在")
        page(moments.replies(comment.id), call, newestFirst = false).toJson { replyJson(it) }
    }

    // MomentApi.createCommentReply: {content, commentId, pid}: pid is the reply answered (0 or
    // less: the comment); shape of CommentReplyModel.
    route("POST", "/v1/comment/reply/create", auth = true) { call ->
        val comment = moments.comment(call.long("commentId")) ?: throw ApiError(CODE_MOMENT_REFUSED, "评论不存在")
        val pid = call.field("pid")?.toLongOrNull() ?: 0L
        val parent = if (pid > 0) {
            moments.reply(pid)?.takeIf { it.commentId == comment.id } ?: throw ApiError(CODE_MOMENT_REFUSED, "回复不存在")
        } else null
        val content = text(call)
        val reply = moments.createReply(comment, parent, call.user!!.id, content)
        notify(parent?.userId ?: comment.userId, reply.userId, "reply", comment.momentId, content, "reply", reply.id)
        result(replyJson(reply))
    }

    // MomentApi.deleteCommentReply: {commentReplyId}; only its author.
    route("POST", "/v1/comment/reply/delete", auth = true) { call ->
        val reply = moments.reply(call.long("commentReplyId")) ?: throw ApiError(CODE_MOMENT_REFUSED, "回复不存在")
        if (reply.userId != call.user!!.id) throw ApiError(CODE_MOMENT_REFUSED, "只能删除自己的回复")
        moments.deleteReply(reply)
        result(true)
    }

    // MomentApi.getReply: ?replyId=…; shape of ReplyResp.
    route("GET", "/v1/comment/reply/get", auth = true) { call ->
        val reply = moments.reply(call.long("replyId")) ?: throw ApiError(CODE_MOMENT_REFUSED, "回复不存在")
        buildJsonObject { put("reply", replyJson(reply)) }
    }
}

/**
 * Someone else's like, comment or reply reaches [to]'s interaction notifications (the messages
 * area's store, which also tells [to] over IM); [target]/[targetId] is what was made.
 */
private fun Backend.notify(to: Long, from: Long, type: String, momentId: Long, text: String, target: String, targetId: Long) {
    if (to != from) messages.addInteraction(to, from, type, momentId, text, target, targetId)
}

/** A number from the query or the body, or 0. */
private fun Call.long(name: String): Long = (query[name] ?: field(name))?.toLongOrNull() ?: 0L

private fun Backend.liveMoment(id: Long): MomentRecord =
    store.moments.moment(id) ?: throw ApiError(CODE_MOMENT_GONE, "该动态已被删除")

private fun Backend.likedMoment(call: Call): MomentRecord {
    if (call.field("target") != "moment") throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
    return liveMoment(call.long("targetId"))
}

private fun text(call: Call): String {
    val content = call.field("content").orEmpty()
    if (content.isBlank()) throw ApiError(CODE_MOMENT_REFUSED, "请输入内容~")
    return content
}

/** Shape of BaseResultResp. */
private fun result(value: Boolean): JsonObject = buildJsonObject { put("result", value) }

private fun result(value: JsonElement): JsonObject = buildJsonObject { put("result", value) }

/** One page of [items], ordered already: after the cursor lastId when given, else by page and limit. */
private fun <T : Any> page(items: List<T>, call: Call, newestFirst: Boolean): Pair<List<T>, Boolean> {
    val limit = call.long("limit").toInt().takeIf { it > 0 } ?: 20
    val lastId = call.long("lastId")
    val at = items.indexOfFirst { id(it) == lastId }
    val rest = if (lastId > 0 && at >= 0) {
        items.drop(at + 1)
    } else if (lastId > 0) {
        // The item of the cursor is gone: what comes after its id.
        items.filter { if (newestFirst) id(it) < lastId else id(it) > lastId }
    } else {
        items.drop((call.long("page").toInt().coerceAtLeast(1) - 1) * limit)
    }
    return rest.take(limit) to (rest.size > limit)
}

private fun id(item: Any): Long = when (item) {
    is MomentRecord -> item.id
    is CommentRecord -> item.id
    is ReplyRecord -> item.id
    else -> 0L
}

/** Shape of BaseListResp. */
private fun <T> Pair<List<T>, Boolean>.toJson(item: (T) -> JsonObject) = buildJsonObject {
    putJsonArray("items") { first.forEach { add(item(it)) } }
    put("hasMore", second)
}

/** Shape of MomentListItemResp. */
private fun Backend.momentItem(moment: MomentRecord, viewer: Long) = buildJsonObject {
    put("moment", momentJson(moment))
    put("isLiked", moment.likes.containsKey(viewer))
}

/** Shape of MomentBean. */
private fun Backend.momentJson(moment: MomentRecord) = buildJsonObject {
    put("id", moment.id)
    store.user(moment.ownerId)?.let { put("owner", it.toJson()) }
    put("createdAt", Store.formatTime(moment.createdAt))
    put("postAt", postAt(moment.createdAt))
    put("content", moment.content)
    put("commentCount", store.moments.commentCount(moment.id))
    put("likeCount", moment.likes.size)
    putJsonArray("pictures") {
        moment.pictures.forEach {
            addJsonObject {
                put("origin", it.origin)
                put("thumb", "${it.origin}?x-oss-process=image/resize,w_360")
                put("width", it.width)
                put("height", it.height)
            }
        }
    }
    put("status", 1)
}

/** Shape of CommentModel. */
private fun Backend.commentJson(comment: CommentRecord) = buildJsonObject {
    put("content", comment.content)
    put("createdAt", Store.formatTime(comment.createdAt))
    put("postAt", postAt(comment.createdAt))
    put("id", comment.id)
    store.user(comment.userId)?.let { put("owner", it.toJson()) }
    put("target", "moment")
    put("targetId", comment.momentId)
    put("userId", comment.userId)
    put("replyCount", store.moments.replies(comment.id).size)
}

/** Shape of CommentReplyModel; parent is the reply it answers (as it was, if since deleted). */
private fun Backend.replyJson(reply: ReplyRecord): JsonObject = buildJsonObject {
    put("commentId", reply.commentId)
    put("content", reply.content)
    put("createdAt", Store.formatTime(reply.createdAt))
    put("postAt", postAt(reply.createdAt))
    put("id", reply.id)
    store.user(reply.userId)?.let { put("owner", it.toJson()) }
    store.moments.replyRecord(reply.pid)?.let { put("parent", replyJson(it)) }
    put("pid", reply.pid)
    put("userId", reply.userId)
}

/** Width and height of a PNG, JPEG or GIF picture, or null when it can't be read. */
private fun imageSize(bytes: ByteArray): Pair<Int, Int>? =
    runCatching { javax.imageio.ImageIO.read(java.io.ByteArrayInputStream(bytes)) }.getOrNull()?.let { it.width to it.height }

/** When, as the app shows it: 刚刚, N分钟前, N小时前, then the date. */
private fun postAt(millis: Long): String {
    val minutes = (System.currentTimeMillis() - millis) / 60_000
    return when {
        minutes < 1 -> "刚刚"
        minutes < 60 -> "${minutes}分钟前"
        minutes < 24 * 60 -> "${minutes / 60}小时前"
        else -> Store.formatTime(millis).substring(5, 10)
    }
}
