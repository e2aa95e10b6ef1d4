/*
 * Posts a like to /v1/like/create with a JSON body of target and targetId, runs the configured
 * request interceptor, executes the call blocking inside the coroutine scope, and converts the
 * body to BaseResultResp<LikeResp>. A NetException from conversion passes through unchanged, and
 * any other failure becomes a ConvertException carrying the response.
 */
package com.obtara.picapica.moment.api

import com.obtara.base.bean.BaseResultResp
import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.BaseRequest
import com.obtara.net.request.setKType
import com.obtara.picapica.moment.bean.LikeResp
import kotlin.reflect.typeOf
import kotlinx.coroutines.coroutineScope

suspend fun likeMoment(target: String, momentId: Long): BaseResultResp<LikeResp> = coroutineScope {
    val bodyRequest = Net.post("/v1/like/create")
    bodyRequest.json("target" to target, "targetId" to momentId)
    val mRequest: BaseRequest = bodyRequest
    val interceptor = NetConfig.requestInterceptor
    // Skipped when no interceptor is set; it runs before buildRequest so its changes reach the
    // request that is sent.
    interceptor?.interceptor(mRequest)
    mRequest.okHttpRequest.setKType(typeOf<BaseResultResp<LikeResp>?>())
    // The call runs synchronously inside the coroutine scope
    val resp = mRequest.okHttpClient.newCall(mRequest.buildRequest()).execute()
    val converter = mRequest.converter
    try {
        val type = object : TypeToken<BaseResultResp<LikeResp>>() {}.type
        converter.onConvert<BaseResultResp<LikeResp>>(type, resp) as BaseResultResp<LikeResp>
    } catch (e1: NetException) {
        throw e1
    } catch (e2: Throwable) {
        throw ConvertException(resp, cause = e2)
    }
}
