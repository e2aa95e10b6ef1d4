/*
 * Fetches a page of comments for a target with a GET carrying page, limit, targetId, lastId and
 * the target string as query parameters. It runs the blocking OkHttp call on Dispatchers.IO and
 * converts the body to BaseListResp<CommentModel>; NetException propagates as is and other
 * failures become ConvertException.
 */
package com.obtara.picapica.moment.api

import com.obtara.base.bean.BaseListResp
import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.setKType
import com.obtara.picapica.moment.bean.CommentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.typeOf

internal suspend fun fetchMomentCommentList(
    page: Int,
    limit: Int,
    targetId: Long,
    lastId: Long,
    target: String,
): BaseListResp<CommentModel> = withContext(Dispatchers.IO) {
    val request = Net.get("/v1/comment/list")
    request.addQuery("page", page)
    request.addQuery("limit", limit)
    request.addQuery("targetId", targetId)
    request.addQuery("lastId", lastId)
    request.addQuery("target", target)
    // Called after every query value is added, so the interceptor sees the complete request before
    // it is built.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseListResp<CommentModel>?>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        val type = object : TypeToken<BaseListResp<CommentModel>>() {}.type
        converter.onConvert<BaseListResp<CommentModel>>(type, response) as BaseListResp<CommentModel>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
