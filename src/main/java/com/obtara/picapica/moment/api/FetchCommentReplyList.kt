/*
 * Loads one page of replies under a comment with a GET whose page, limit, commentId and lastId
 * travel as query values. The call executes synchronously on Dispatchers.IO and the body is
 * converted into a BaseListResp of CommentReplyModel, with non-network conversion failures wrapped
 * as ConvertException.
 */
package com.obtara.picapica.moment.api

import com.obtara.base.bean.BaseListResp
import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.setKType
import com.obtara.picapica.moment.bean.CommentReplyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.typeOf

internal suspend fun fetchCommentReplyList(
    page: Int,
    limit: Int,
    commentId: Long,
    lastId: Long,
): BaseListResp<CommentReplyModel> = withContext(Dispatchers.IO) {
    val request = Net.get("/v1/comment/reply/list")
    // All four values are always sent, with no defaults.
    request.addQuery("page", page)
    request.addQuery("limit", limit)
    request.addQuery("commentId", commentId)
    request.addQuery("lastId", lastId)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseListResp<CommentReplyModel>?>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        // The anonymous TypeToken subclass keeps the CommentReplyModel argument, which erasure
        // would drop from a plain class reference.
        val type = object : TypeToken<BaseListResp<CommentReplyModel>>() {}.type
        converter.onConvert<BaseListResp<CommentReplyModel>>(type, response) as BaseListResp<CommentReplyModel>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
