// Part of the replacement backend (see Backend.kt): moments, their pictures, likes, comments and
// replies (store.moments).
package com.obtara.backend

/** A picture of a moment: where it is and its size in pixels (0 when not known). */
class PictureRecord(val origin: String, val width: Int, val height: Int)

class MomentRecord(val id: Long, val ownerId: Long, val content: String, val pictures: List<PictureRecord>, val createdAt: Long) {
    val likes = LinkedHashMap<Long, LikeRecord>()
    var deleted = false
}

class LikeRecord(val id: Long, val userId: Long, val momentId: Long, val createdAt: Long)

class CommentRecord(val id: Long, val momentId: Long, val userId: Long, val content: String, val createdAt: Long) {
    var deleted = false
}

/** A reply under [commentId]; [pid] is the reply it answers (0 or less: the comment itself). */
class ReplyRecord(val id: Long, val commentId: Long, val pid: Long, val userId: Long, val content: String, val createdAt: Long) {
    var deleted = false
}

class MomentStore {
    private var nextId = 1L
    private val moments = LinkedHashMap<Long, MomentRecord>()
    private val comments = LinkedHashMap<Long, CommentRecord>()
    private val replies = LinkedHashMap<Long, ReplyRecord>()

    @Synchronized
    fun createMoment(ownerId: Long, content: String, pictures: List<PictureRecord>): MomentRecord {
        val moment = MomentRecord(nextId++, ownerId, content, pictures, now())
        moments[moment.id] = moment
        return moment
    }

    /** A live moment, or null when there is none or it was deleted. */
    @Synchronized
    fun moment(id: Long): MomentRecord? = moments[id]?.takeUnless { it.deleted }

    /** Live moments, newest first; of one user only when [ownerId] is given. */
    @Synchronized
    fun moments(ownerId: Long? = null): List<MomentRecord> =
        moments.values.filter { !it.deleted && (ownerId == null || it.ownerId == ownerId) }.sortedByDescending { it.id }

    @Synchronized
    fun deleteMoment(moment: MomentRecord) {
        moment.deleted = true
    }

    /** Live top-level comments of the moment, the count a moment shows. */
    @Synchronized
    fun commentCount(momentId: Long): Int = comments.values.count { it.momentId == momentId && !it.deleted }

    /** Adds [userId]'s like; null when it was there already. */
    @Synchronized
    fun like(moment: MomentRecord, userId: Long): LikeRecord? {
        if (moment.likes.containsKey(userId)) return null
        val like = LikeRecord(nextId++, userId, moment.id, now())
        moment.likes[userId] = like
        return like
    }

    /** Takes [userId]'s like back; false when there was none. */
    @Synchronized
    fun unlike(moment: MomentRecord, userId: Long): Boolean {
        return moment.likes.remove(userId) != null
    }

    @Synchronized
    fun createComment(moment: MomentRecord, userId: Long, content: String): CommentRecord {
        val comment = CommentRecord(nextId++, moment.id, userId, content, now())
        comments[comment.id] = comment
        return comment
    }

    /** A live comment on a live moment. */
    @Synchronized
    fun comment(id: Long): CommentRecord? = comments[id]?.takeIf { !it.deleted && moment(it.momentId) != null }

    /** Live comments of the moment, newest first. */
    @Synchronized
    fun comments(momentId: Long): List<CommentRecord> =
        comments.values.filter { it.momentId == momentId && !it.deleted }.sortedByDescending { it.id }

    @Synchronized
    fun deleteComment(comment: CommentRecord) {
        comment.deleted = true
        replies.values.filter { it.commentId == comment.id }.forEach { it.deleted = true }
    }

    /** A reply to [comment], or to its reply [parent] when given. */
    @Synchronized
    fun createReply(comment: CommentRecord, parent: ReplyRecord?, userId: Long, content: String): ReplyRecord {
        val reply = ReplyRecord(nextId++, comment.id, parent?.id ?: 0L, userId, content, now())
        replies[reply.id] = reply
        return reply
    }

    /** A live reply under a live comment. */
    @Synchronized
    fun reply(id: Long): ReplyRecord? = replies[id]?.takeIf { !it.deleted && comment(it.commentId) != null }

    /** Any reply ever made (deleted ones too): what a later reply quotes as its parent. */
    @Synchronized
    fun replyRecord(id: Long): ReplyRecord? = replies[id]

    /** Live replies of the comment, oldest first. */
    @Synchronized
    fun replies(commentId: Long): List<ReplyRecord> =
        replies.values.filter { it.commentId == commentId && !it.deleted }.sortedBy { it.id }

    @Synchronized
    fun deleteReply(reply: ReplyRecord) {
        reply.deleted = true
    }

    private fun now() = System.currentTimeMillis()
}
