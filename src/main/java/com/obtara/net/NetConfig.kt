/*
 * Process-wide mutable settings; BaseRequest copies the client and converter when it is created,
 * so a later change reaches only newer requests. initialize replaces the host and the client.
 */
package com.obtara.net

import android.content.Context

import com.obtara.net.convert.NetConverter
import com.obtara.net.interceptor.RequestInterceptor

import okhttp3.OkHttpClient

/**
 * Global settings of the HTTP library: the host that relative paths are resolved against, the
 * shared OkHttpClient, the converter and the request interceptor that every request starts with.
 */
object NetConfig {

    /** Host that relative request paths are appended to, e.g. "http://127.0.0.1:8080". */
    var host: String = ""

    /**
     * Set only through initialize with a context; appOrNull reads it without the exception an
     * unset lateinit throws.
     */
    lateinit var app: Context

    var okHttpClient: OkHttpClient = OkHttpClient()

    var converter: NetConverter = NetConverter.DEFAULT

    var requestInterceptor: RequestInterceptor? = null

    /** Set by setDebug; scopes then print the stack trace of errors they handle. */
    var debug: Boolean = false

    internal val appOrNull: Context?
        get() = if (::app.isInitialized) app else null

    /**
     * Builds the shared client. [config] runs on the client builder, where the okhttp extensions
     * (setConverter, setDebug, setRequestInterceptor) set the matching fields here.
     */
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        // Keeps the application context, falling back to the given context when that is null.
        context?.let { app = it.applicationContext ?: it }
        // config runs before any request is created, so the fields its extensions write are in
        // place.
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
