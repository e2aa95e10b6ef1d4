/*
 * Builder extensions that write into NetConfig as a side effect and return the builder unchanged;
 * they affect only requests created after they run.
 */
package com.obtara.net.okhttp

import com.obtara.net.NetConfig
import com.obtara.net.convert.NetConverter
import com.obtara.net.interceptor.RequestInterceptor

import okhttp3.OkHttpClient

/** Used in NetConfig.initialize { … }: sets the converter of every request. */
fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder = apply {
    NetConfig.converter = converter
}

fun OkHttpClient.Builder.setDebug(debug: Boolean): OkHttpClient.Builder = apply {
    NetConfig.debug = debug
}

/** Sets the interceptor that every request runs before it is built. */
fun OkHttpClient.Builder.setRequestInterceptor(interceptor: RequestInterceptor?): OkHttpClient.Builder = apply {
    NetConfig.requestInterceptor = interceptor
}
