/*
 * Lets suspend code await a Glide FutureTarget by running its blocking get on a dispatcher, IO by
 * default, so the calling thread stays free. Exceptions thrown by get propagate to the caller.
 */
package com.obtara.common.glide

import com.bumptech.glide.request.FutureTarget

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在协程中阻塞等待，用于转换协程的结果
 */
suspend fun <R : Any?> FutureTarget<R>.getOnCoroutine(
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): R {
    return withContext(dispatcher) {
        get()
    }
}

/**
 * get throws TimeoutException if the result isn't ready within timeout, and it reaches the caller.
 */
suspend fun <R : Any?> FutureTarget<R>.getOnCoroutine(
    timeout: Long, unit: TimeUnit,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): R {
    return withContext(dispatcher) {
        get(timeout, unit)
    }
}
