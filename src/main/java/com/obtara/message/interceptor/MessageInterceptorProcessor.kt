/*
 * Lazily created singleton that holds the registered interceptors, which run in the order they
 * were added. For each message passed to execute, it builds a fresh chain so the walk starts again
 * at the first interceptor.
 */
package com.obtara.message.interceptor

import com.tencent.imsdk.v2.V2TIMMessage

class MessageInterceptorProcessor private constructor() {

    companion object {
        @JvmStatic
        fun getInstance(): MessageInterceptorProcessor {
            return IProcessor.sProcessor
        }
    }

    private object IProcessor {
        val sProcessor = MessageInterceptorProcessor()
    }

    private val interceptors: MutableList<IMessageInterceptor> = ArrayList()

    fun addInterceptor(interceptor: IMessageInterceptor) {
        interceptors.add(interceptor)
    }

    fun execute(request: V2TIMMessage?): Boolean {
        // A null message returns false at once, and an empty interceptor list also yields false
        // through the chain.
        if (request == null) return false
        val realChain: MessageInterceptorChain = MessageInterceptorChain(interceptors, request)
        return realChain.proceed(request)
    }

}
