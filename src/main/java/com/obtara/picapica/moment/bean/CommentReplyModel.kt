/*
 * Reply model that is both serializable and observable for data binding, where each reply knows
 * its position among the loaded replies and the loaded and total reply counts, so only the last
 * loaded one can offer expansion.
 */
package com.obtara.picapica.moment.bean

import androidx.databinding.BaseObservable
import com.obtara.base.bean.User
import kotlinx.serialization.Serializable

@Serializable
data class CommentReplyModel(
    val commentId: Long,
    val content: String,
    val createdAt: String,
    val postAt: String,
    val id: Long,
    val owner: User? = null,
    val parent: CommentReplyModel? = null,
    val pid: Long,
    val userId: Long,
) : BaseObservable() {

    var loadedCommentSize = 0

    var totalCommentSize = 0

    var index = 0

    var loading = false
        set(value) {
            field = value
            // Bound views refresh when loading toggles.
            notifyChange()
        }

    val expandDesc: String get() = if (isHasMore()) "展开更多回复" else ""

    fun showExpand(): Boolean {
        return index == loadedCommentSize - 1
    }

    fun isHasMore(): Boolean {
        // For example, index 4 with 5 loaded and 8 total gives true, but with 8 loaded it gives
        // false.
        return index == loadedCommentSize - 1 && loadedCommentSize < totalCommentSize
    }

    fun hasParent(): Boolean {
        return parent != null
    }

}
