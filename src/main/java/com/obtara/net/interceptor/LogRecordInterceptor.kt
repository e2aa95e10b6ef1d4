/*
 * Times chain.proceed with System.nanoTime. It logs under the tag "Net", at debug level on success
 * and warning level on failure, and rethrows the exception unchanged.
 */
package com.obtara.net.interceptor

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call (method, URL, status, time taken) when [record] is true; otherwise passes it on
 * untouched.
 */
class LogRecordInterceptor(private val record: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!record) return chain.proceed(request)
        val start = System.nanoTime()
        try {
            val response = chain.proceed(request)
            // Whole milliseconds, rounded down.
            val ms = (System.nanoTime() - start) / 1_000_000
            Log.d(TAG, "${request.method} ${request.url} -> ${response.code} (${ms} ms)")
            return response
        } catch (e: Exception) {
            Log.w(TAG, "${request.method} ${request.url} failed: $e")
            throw e
        }
    }

    private companion object {
        const val TAG = "Net"
    }
}
