package com.obtara.net.exception

import okhttp3.Response

/** The response could not be turned into the expected type (not JSON, wrong shape, …). */
class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : NetException(response.request, message, cause)
