/*
 * Walks the interceptor list in order for one message: each proceed hands this chain to the next
 * interceptor, so an interceptor that doesn't call proceed ends the walk.
 */
package com.obtara.message.interceptor

import com.tencent.imsdk.v2.V2TIMMessage

class MessageInterceptorChain(
    private val interceptors: List<IMessageInterceptor>,
    private val request: V2TIMMessage
) : IMessageInterceptor.Chain {

    private var index = 0

    override fun request(): V2TIMMessage = request

    override fun proceed(request: V2TIMMessage): Boolean {
        // Returns false once the list is used up; for example, with two interceptors the third
        // proceed returns false.
        if (index >= interceptors.size) return false
        val interceptor: IMessageInterceptor = interceptors[index++]

        return interceptor.intercept(this)
    }
}
