/*
 * Loads one moment by id with a blocking GET on the IO dispatcher. The optional shared interceptor
 * may adjust the request first, and the request's converter then turns the raw response into a
 * MomentListItemResp. For example, momentId 42 sends /v1/moment/profile with id=42.
 */
package com.obtara.picapica.moment.api

import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.setKType
import com.obtara.picapica.moment.bean.MomentListItemResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.typeOf

suspend fun fetchMomentDetail(momentId: Long): MomentListItemResp? {
    return withContext(Dispatchers.IO) {
        val request = Net.get("/v1/moment/profile").apply {
            addQuery("id", momentId)
        }
        // This runs before buildRequest, so any headers or parameters it adds are sent. It is
        // skipped when no interceptor is configured.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<MomentListItemResp?>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        try {
            val type = object : TypeToken<MomentListItemResp>() {}.type
            converter.onConvert<MomentListItemResp>(type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
