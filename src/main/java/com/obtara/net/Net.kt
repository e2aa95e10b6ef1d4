/*
 * Creates a BaseRequest with the given method and runs block on it, so the caller can add queries,
 * a body or headers before execute.
 */
package com.obtara.net

import com.obtara.net.request.BaseRequest

/**
 * Starts requests. A path that is not a full URL is resolved against [NetConfig.host] when the
 * request is built.
 */
object Net {

    fun get(path: String, block: BaseRequest.() -> Unit = {}): BaseRequest =
        BaseRequest(path, "GET").apply(block)

    fun post(path: String, block: BaseRequest.() -> Unit = {}): BaseRequest =
        BaseRequest(path, "POST").apply(block)
}
