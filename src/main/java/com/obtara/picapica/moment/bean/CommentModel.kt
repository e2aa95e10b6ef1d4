/*
 * Keeps one comment's replies in two lists: replies loaded from the server and replies added
 * locally. Only the server list is exposed as the expandable sublist. Adding or deleting server
 * replies renumbers each one with its index, the loaded count and replyCount, then notifies it so
 * bound views refresh. Local replies are used to drop duplicates from incoming pages.
 */
package com.obtara.picapica.moment.bean

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.obtara.base.bean.User
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CommentModel(
    val content: String = "",
    val createdAt: String = "",
    val postAt: String = "",
    // 评论id
    val id: Long = 0,
    val owner: User? = null,
    val target: String = "",
    val targetId: Long = 0,
    val userId: Long = 0,
    // 评论的回复数量 这个值会变
    var replyCount: Int = 0,
) : BaseObservable(), ItemExpand {

    /**
     * The setter calls notifyChange so views bound to this comment refresh.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Both reply lists are left out of serialization.
     */
    @Transient
    var remoteReplyList = mutableListOf<CommentReplyModel>()

    @Transient
    var localReplyList = mutableListOf<CommentReplyModel>()

    override var itemGroupPosition: Int = 0

    override var itemExpand: Boolean = false

    /**
     * Expanding shows server replies only, not local ones.
     */
    override val itemSublist: List<Any>
        get() = remoteReplyList

    /**
     * For example, a replyCount of 3 gives "展开3条回复".
     */
    val expandDesc: String
        get() = "展开" + replyCount + "条回复"

    fun addReply(data: MutableList<CommentReplyModel>): MutableList<CommentReplyModel> {
        // 如果存在本地id 去掉相同的
        if (localReplyList.isNotEmpty()) {
            // When local replies exist, incoming replies already shown locally are dropped. The
            // caller's list is filtered in place and returned.
            data.removeAll { remote ->
                localReplyList.any { it.id == remote.id }
            }
        }

        // Pages are appended, so they build up until clearRemoteReplyList is called.
        remoteReplyList.addAll(data)
        val size = remoteReplyList.size
        remoteReplyList.forEachIndexed { index, model ->
            model.loadedCommentSize = size
            model.totalCommentSize = replyCount
            model.index = index
            model.notifyChange()
        }
        return data
    }

    fun clearRemoteReplyList() = remoteReplyList.clear()

    /**
     * The newest local reply goes to index 0.
     */
    fun addLocalReply(data: CommentReplyModel) = localReplyList.add(0, data)

    fun deleteLocalReplyById(id: Long) {
        val iterator = localReplyList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.id == id) {
                iterator.remove()
                // Only the first reply with this id is removed.
                return
            }
        }
    }

    fun deleteRemoteReplyById(id: Long) {
        val iterator = remoteReplyList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.id == id) {
                iterator.remove()
                // replyCount drops only when a match is found, but the renumbering below runs
                // either way.
                replyCount--
                break
            }
        }
        val size = remoteReplyList.size
        remoteReplyList.forEachIndexed { index, model ->
            model.loadedCommentSize = size
            model.totalCommentSize = replyCount
            model.index = index
            model.notifyChange()
        }
    }
}
