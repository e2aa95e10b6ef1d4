/*
 * Retrieves one comment reply by id, running the blocking OkHttp call on Dispatchers.IO after the
 * optional global interceptor has seen the request. The response body is then converted into
 * ReplyResp.
 */
package com.obtara.picapica.moment.api

import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.setKType
import com.obtara.picapica.moment.bean.ReplyResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.typeOf

suspend fun getReply(replyId: Long): ReplyResp? {
    return withContext(Dispatchers.IO) {
        val request = Net.get("/v1/comment/reply/show").apply {
            addQuery("id", replyId)
        }
        NetConfig.requestInterceptor?.interceptor(request)
        // This is set before buildRequest, so the expected nullable ReplyResp type is recorded on
        // the request that actually gets executed.
        request.okHttpRequest.setKType(typeOf<ReplyResp?>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        try {
            val type = object : TypeToken<ReplyResp>() {}.type
            converter.onConvert<ReplyResp>(type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
