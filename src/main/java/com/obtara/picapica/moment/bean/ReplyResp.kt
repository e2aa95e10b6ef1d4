package com.obtara.picapica.moment.bean

import kotlinx.serialization.Serializable

/**
 * One reply as GET /v1/comment/reply/get answers it, under the key reply (as CommentResp holds a
 * comment).
 */
@Serializable
data class ReplyResp(val reply: CommentReplyModel)
