/*
 * Removes a like via /v1/like/delete, sending the same target and targetId JSON body as the like
 * call, and converts the reply to BaseResultResp<Boolean>. The interceptor runs before the request
 * is built, and the call executes blocking on the current thread.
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
import kotlin.reflect.typeOf
import kotlinx.coroutines.coroutineScope

suspend fun unlikeMoment(target: String, momentId: Long): BaseResultResp<Boolean> = coroutineScope {
    val bodyRequest = Net.post("/v1/like/delete")
    bodyRequest.json("target" to target, "targetId" to momentId)
    val mRequest: BaseRequest = bodyRequest
    val interceptor = NetConfig.requestInterceptor
    interceptor?.interceptor(mRequest)
    mRequest.okHttpRequest.setKType(typeOf<BaseResultResp<Boolean>?>())
    // The call runs synchronously inside the coroutine scope
    val resp = mRequest.okHttpClient.newCall(mRequest.buildRequest()).execute()
    val converter = mRequest.converter
    try {
        val type = object : TypeToken<BaseResultResp<Boolean>>() {}.type
        converter.onConvert<BaseResultResp<Boolean>>(type, resp) as BaseResultResp<Boolean>
    } catch (e1: NetException) {
        throw e1
    } catch (e2: Throwable) {
        // Wraps any other failure, including a failed cast, together with the response, so callers
        // only see a NetException or a ConvertException.
        throw ConvertException(resp, cause = e2)
    }
}
