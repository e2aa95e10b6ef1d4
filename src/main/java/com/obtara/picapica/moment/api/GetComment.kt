/*
 * Fetches a single comment by id. The GET is built, passed through the optional global
 * interceptor, executed synchronously on Dispatchers.IO, and its body is converted into
 * CommentResp.
 */
package com.obtara.picapica.moment.api

import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.setKType
import com.obtara.picapica.moment.bean.CommentResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.typeOf

suspend fun getComment(commentId: Long): CommentResp? {
    return withContext(Dispatchers.IO) {
        val request = Net.get("/v1/comment/show").apply {
            addQuery("id", commentId)
        }
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<CommentResp?>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        // Errors that are already NetException propagate as they are. Anything else thrown while
        // converting becomes a ConvertException that keeps the response, so callers see one
        // exception family.
        try {
            val type = object : TypeToken<CommentResp>() {}.type
            converter.onConvert<CommentResp>(type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
