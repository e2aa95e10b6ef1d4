/*
 * BaseRequest.execute uses this contract to turn a response into the requested type; the fallback
 * handles only String.
 */
package com.obtara.net.convert

import com.obtara.net.exception.ConvertException

import java.lang.reflect.Type

import okhttp3.Response

/** Turns a response into the type the caller asked for, or throws. */
interface NetConverter {

    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Used until a converter is set: gives the body as text and knows no other type. */
        val DEFAULT = object : NetConverter {
            override fun <R> onConvert(succeed: Type, response: Response): R? {
                if (succeed == String::class.java) {
                    // A missing body gives null.
                    @Suppress("UNCHECKED_CAST")
                    return response.body?.string() as R?
                }
                // ConvertException is a NetException, so execute passes it on unchanged.
                throw ConvertException(response, "No converter set for $succeed")
            }
        }
    }
}
