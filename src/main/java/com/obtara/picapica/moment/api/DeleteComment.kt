/*
 * Deletes one comment by posting its id as a JSON body, blocking on the call inside the IO
 * dispatcher, and turns the response into a BaseResultResp<Boolean>. Conversion errors are
 * rethrown as ConvertException carrying the response, while NetException passes through unchanged.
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

internal suspend fun deleteComment(commentId: Long): BaseResultResp<Boolean> = withContext(Dispatchers.IO) {
    val request = Net.post("/v1/comment/delete")
    request.json("id" to commentId)
    // Skipped when no interceptor is set; otherwise it sees the request after the body is set and
    // before buildRequest.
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
        throw ConvertException(response, cause = e)
    }
}
