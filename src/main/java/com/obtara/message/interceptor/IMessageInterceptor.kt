/*
 * An interceptor reads a message from the chain and may pass it on with proceed.
 */
package com.obtara.message.interceptor

import com.tencent.imsdk.v2.V2TIMMessage

interface IMessageInterceptor {
    fun intercept(chain: Chain): Boolean

    interface Chain {
        fun request(): V2TIMMessage

        fun proceed(request: V2TIMMessage): Boolean
    }
}
