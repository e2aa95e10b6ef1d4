/*
 * Exposes three home screen GET endpoints as suspend functions that move to the IO dispatcher and
 * block there. Each builds its request with Net.get and hands it to the private execute helper,
 * which applies the global interceptor, sends the call and converts the response to the reified
 * result type.
 */
package com.obtara.picapica.home.api

import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.BaseRequest
import com.obtara.net.request.setKType
import com.obtara.picapica.home.bean.HomeDistributeBean
import com.obtara.picapica.home.bean.HomeMarqueeResp
import com.obtara.picapica.home.bean.RoomRecommendBeanResp

import kotlin.reflect.typeOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HomeApi {

    /**
     * 获取首页推荐列表
     */
    suspend fun fetchRoomRecommendList(type: String, version: Int = 0, page: Int, limit: Int = 15) =
        withContext(Dispatchers.IO) {
            Net.get("/v1/room/recommend").apply {
                addQuery("type", type)
                addQuery("page", page)
                addQuery("limit", limit)
                addQuery("version", version)
                // module is fixed to index for every call, unlike the caller-supplied type and
                // page.
                addQuery("module", "index")
            }.execute<RoomRecommendBeanResp>()
        }

    /**
     * 情侣位滚动列表
     */
    suspend fun getCoupleMarqueeList() = withContext(Dispatchers.IO) {
        Net.get("/v1/couple/marquee/list").execute<HomeMarqueeResp>()
    }

    /**
     * 获取首页的数据
     */
    suspend fun getHomeDistribute() =
        withContext(Dispatchers.IO) {
            Net.get("/v1/index/distribute").execute<HomeDistributeBean>()
        }

    /**
     * Runs the request synchronously and converts the response with the request's converter
     */
    private inline fun <reified R> BaseRequest.execute(): R {
        // Runs before buildRequest, so the interceptor sees the request first; it is skipped when
        // none is configured.
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<R>())
        val response = okHttpClient.newCall(buildRequest()).execute()
        val converter = converter
        try {
            val type = object : TypeToken<R>() {}.type
            return converter.onConvert<R>(type, response) as R
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
