/*
 * BaseRequest.execute calls this with the request before the request is built.
 */
package com.obtara.net.interceptor

import com.obtara.net.request.BaseRequest

/** Runs on every request before it is built (headers, common parameters). */
interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
