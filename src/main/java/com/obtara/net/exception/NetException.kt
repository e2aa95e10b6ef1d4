package com.obtara.net.exception

import java.io.IOException

import okhttp3.Request

/**
 * Base of the library's request failures; callers rethrow it unchanged and wrap anything else.
 */
open class NetException(
    val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
