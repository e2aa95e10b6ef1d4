/*
 * Sends a delete for one comment reply: the reply id goes in a JSON body to the reply delete path,
 * the call runs synchronously on Dispatchers.IO, and the converter parses the reply into
 * BaseResultResp<Boolean>.
 */
package com.obtara.picapica.moment.api

import com.obtara.base.bean.BaseResultResp
import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.setKType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.typeOf

internal suspend fun deleteCommentReply(commentReplyId: Long): BaseResultResp<Boolean> = withContext(Dispatchers.IO) {
    val request = Net.post("/v1/comment/reply/delete")
    request.json("id" to commentReplyId)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResultResp<Boolean>?>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        val type = object : TypeToken<BaseResultResp<Boolean>>() {}.type
        converter.onConvert<BaseResultResp<Boolean>>(type, response) as BaseResultResp<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure, including a null from onConvert failing the non-null cast, becomes
        // ConvertException with the response attached.
        throw ConvertException(response, cause = e)
    }
}
