/*
 * Runs keyword searches against three GET endpoints and returns each reply as a typed, nullable
 * response object. Every function builds its request with Net.get and adds its query values. It
 * then lets the global request interceptor adjust the request, tags it with the expected Kotlin
 * type, and executes it synchronously on Dispatchers.IO. Finally it hands the raw response to the
 * request's own converter. The only state the functions share is NetConfig's interceptor.
 */
package com.obtara.picapica.search.api

import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.setKType
import com.obtara.picapica.search.bean.SearchAllResp
import com.obtara.picapica.search.bean.SearchRoomResp
import com.obtara.picapica.search.bean.SearchUserResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.typeOf

object SearchApi {

    /**
     * Mixed search takes only the keyword, with no paging.
     */
    suspend fun fetchSearchAllList(keyword: String) = withContext(Dispatchers.IO) {
        val request = Net.get("/v1/search/mixed")
        request.addQuery("keyword", keyword)
        // Runs after the queries are added, so it sees them, and before buildRequest, so its
        // changes reach the sent call; skipped when no interceptor is set.
        NetConfig.requestInterceptor?.interceptor(request)
        // The type set here must match the TypeToken given to onConvert below.
        request.okHttpRequest.setKType(typeOf<SearchAllResp?>())
        // execute() blocks, hence the IO dispatcher; an I/O failure here is thrown before the try
        // and is not wrapped in ConvertException.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        // Network errors pass through, anything else from the converter is wrapped
        try {
            converter.onConvert<SearchAllResp?>(object : TypeToken<SearchAllResp?>() {}.type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

    suspend fun fetchRoomList(keyword: String, index: Int, limit: Int) = withContext(Dispatchers.IO) {
        val request = Net.get("/v1/search/room")
        request.addQuery("keyword", keyword)
        // index is sent as "page", so fetchRoomList("cat", 2, 20) queries keyword=cat, page=2,
        // limit=20.
        request.addQuery("page", index)
        request.addQuery("limit", limit)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<SearchRoomResp?>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        try {
            converter.onConvert<SearchRoomResp?>(object : TypeToken<SearchRoomResp?>() {}.type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

    /**
     * Same flow as fetchRoomList; only the path and the response type differ.
     */
    suspend fun fetchUserList(keyword: String, index: Int, limit: Int) = withContext(Dispatchers.IO) {
        val request = Net.get("/v1/search/user")
        request.addQuery("keyword", keyword)
        request.addQuery("page", index)
        request.addQuery("limit", limit)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<SearchUserResp?>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        try {
            converter.onConvert<SearchUserResp?>(object : TypeToken<SearchUserResp?>() {}.type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

}
