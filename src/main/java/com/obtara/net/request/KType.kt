package com.obtara.net.request

import kotlin.reflect.KType

import okhttp3.Request

/**
 * Tags the request with the Kotlin type the caller expects, nullability included; the converter
 * reads it back from the response's request.
 */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)
