package com.obtara.net.exception

import okhttp3.Response

/**
 * The server refused the request. [tag] is the server's error code as text (e.g. "21101"), or the
 * HTTP status when the body carried none; [message] is the text to show.
 */
class ResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : NetException(response.request, message, cause)
