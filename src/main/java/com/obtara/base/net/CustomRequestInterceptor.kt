/*
 * Builds the shared request headers on each call and hands them to the request through setHeaders.
 * These are a Bearer token when logged in, a client description string, a JSON content type, two
 * device ids and a seconds-based timestamp. interceptor() runs headers() before params().
 */
package com.obtara.base.net

import com.obtara.base.sm.ShuMeiSdkWrapper
import com.obtara.common.utils.DevicesUtils
import com.obtara.net.interceptor.RequestInterceptor
import com.obtara.net.request.BaseRequest

import okhttp3.Headers

class CustomRequestInterceptor : RequestInterceptor {

    private var timestamp = System.currentTimeMillis() / 1000
    /**
     * 请求有效时长（秒），即 1 小时
     */
    private var vrRequestValidSeconds = 3600

    override fun interceptor(request: BaseRequest) {
        timestamp = System.currentTimeMillis() / 1000 + vrRequestValidSeconds
        headers(request)
        params(request)
    }

    private fun headers(request: BaseRequest) {
        val builder = Headers.Builder()
        // Skipped when getAuthorization returns null, so logged-out requests go out without this
        // header.
        NetUtils.getAuthorization()?.run {
            builder.add(NetUtils.Authorization, this)
        }
        builder.add(NetUtils.X_MD_UA, NetUtils.getUa())
        builder.add(NetUtils.ContentType, NetUtils.getContentType())
        builder.add(NetUtils.X_MD_UUID, DevicesUtils.getDeviceId())
        // Whole seconds since the epoch, read again for each request.
        builder.add(NetUtils.X_CA_Timestamp, (System.currentTimeMillis() / 1000L).toString())
        builder.add(NetUtils.X_CA_Sign, "signature")
        builder.add(NetUtils.X_MD_SMID, ShuMeiSdkWrapper.instance.getDeviceId())
        // 将组装好的请求头设置到本次请求里面
        request.setHeaders(builder.build())
    }

    private fun params(request: BaseRequest) {
    }
}
