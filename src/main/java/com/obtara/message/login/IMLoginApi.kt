/*
 * Fetches a user signature from the /v1/tim/sig endpoint on an IO context, running the request
 * synchronously and converting the response body into UserSigBean.
 */
package com.obtara.message.login

import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.setKType
import com.obtara.net.utils.withIO
import kotlin.reflect.typeOf

object IMLoginApi {

    suspend fun getUserSig(): UserSigBean {
        return withIO {
            val request = Net.get("/v1/tim/sig")
            // Applies the global request interceptor, if one is set, before the call is built and
            // executed.
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<UserSigBean>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            val converter = request.converter
            try {
                val type = object : TypeToken<UserSigBean>() {}.type
                converter.onConvert<UserSigBean>(type, response) as UserSigBean
            } catch (e: NetException) {
                // Network errors pass through unchanged; any other failure during conversion is
                // wrapped in ConvertException together with the response.
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }
    }
}
