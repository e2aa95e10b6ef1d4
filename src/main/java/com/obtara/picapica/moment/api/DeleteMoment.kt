/*
 * Removes one moment by id with a JSON POST, following the same sequence as the comment deletes:
 * build the body, let any configured interceptor see the request, tag the expected type, execute
 * on IO, then convert.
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

internal suspend fun deleteMoment(momentId: Long): BaseResultResp<Boolean> = withContext(Dispatchers.IO) {
    val request = Net.post("/v1/moment/delete")
    request.json("id" to momentId)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResultResp<Boolean>?>())
    // execute() blocks, hence the IO context; an IOException here is thrown before the try and is
    // not wrapped.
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
