/*
 * Two overloads page through moments: one asks the recommend endpoint for a module, and the other
 * lists the moments of one user. Both run on Dispatchers.IO and send every argument as a query
 * parameter. They apply the optional global interceptor, execute the call synchronously and
 * convert the body into a BaseListResp of MomentListItemResp. Failures that are not NetException
 * are wrapped in ConvertException.
 */
package com.obtara.picapica.moment.api

import com.obtara.base.bean.BaseListResp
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

suspend fun getMomentList(page: Int, limit: Int, module: String, lastId: Long): BaseListResp<MomentListItemResp>? {
    return withContext(Dispatchers.IO) {
        // For example, page 1, limit 20 and lastId 0 become the query parameters page=1, limit=20
        // and lastId=0, sent alongside module.
        val request = Net.get("/v1/moment/recommend").apply {
            addQuery("page", page)
            addQuery("limit", limit)
            addQuery("module", module)
            addQuery("lastId", lastId)
        }
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<BaseListResp<MomentListItemResp>?>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // BaseListResp<MomentListItemResp>, which a plain class literal would lose to erasure.
            val type = object : TypeToken<BaseListResp<MomentListItemResp>>() {}.type
            converter.onConvert<BaseListResp<MomentListItemResp>>(type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}

// Moments published by a single user
suspend fun getMomentList(page: Int, limit: Int, userId: Long, lastId: Long): BaseListResp<MomentListItemResp>? {
    return withContext(Dispatchers.IO) {
        // This follows the same flow as the recommend overload, except that the path changes and
        // userId replaces module.
        val request = Net.get("/v1/user/moments").apply {
            addQuery("page", page)
            addQuery("limit", limit)
            addQuery("userId", userId)
            addQuery("lastId", lastId)
        }
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<BaseListResp<MomentListItemResp>?>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        try {
            val type = object : TypeToken<BaseListResp<MomentListItemResp>>() {}.type
            converter.onConvert<BaseListResp<MomentListItemResp>>(type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
