/*
 * The request's state stays in mutable fields until execute; the client and converter are copied
 * from NetConfig at creation. execute runs the global interceptor and tags the builder with the
 * Kotlin type. It then builds the request and sends it synchronously, and has the converter map
 * the response, wrapping unexpected failures.
 */
package com.obtara.net.request

import com.obtara.net.NetConfig
import com.obtara.net.convert.NetConverter
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken

import kotlin.reflect.typeOf

import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * One request: its query, JSON body and headers are collected here and only turned into an OkHttp
 * request by [buildRequest], so an interceptor that runs before it sees and changes everything.
 */
open class BaseRequest(private val path: String, private val method: String) {

    val okHttpRequest: Request.Builder = Request.Builder()

    /**
     * Set a different client here to change it for this request only.
     */
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    var converter: NetConverter = NetConfig.converter

    private val queries = mutableListOf<Pair<String, String>>()

    private var body: RequestBody? = null

    /** Adds a query parameter; a null value is left out. */
    fun addQuery(name: String, value: Any?) {
        // Values become text through toString, and a repeated name is sent once per value.
        value?.let { queries += name to it.toString() }
    }

    /** Same as [addQuery]. */
    fun param(name: String, value: Any?) = addQuery(name, value)

    /** The body becomes a JSON object of these pairs; null values are sent as JSON null. */
    fun json(vararg body: Pair<String, Any?>) = json(body.toMap())

    fun json(body: Map<String, Any?>) {
        // Each call replaces the previous body.
        this.body = JSONObject(body).toString().toRequestBody(MEDIA_TYPE_JSON)
    }

    /** Replaces every header of the request. */
    fun setHeaders(headers: Headers) {
        okHttpRequest.headers(headers)
    }

    fun buildRequest(): Request {
        val base = if (path.startsWith("http://") || path.startsWith("https://")) path
        else NetConfig.host.trimEnd('/') + "/" + path.trimStart('/')
        // toHttpUrl throws on a malformed URL, such as a relative path joined to an empty host.
        val url = base.toHttpUrl().newBuilder().apply {
            queries.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()
        // OkHttp wants a body on POST; a POST without json() sends an empty one.
        val requestBody = body ?: if (method == "GET") null else ByteArray(0).toRequestBody(null)
        // Headers set earlier on okHttpRequest, including any the interceptor set, are kept.
        return okHttpRequest.url(url).method(method, requestBody).build()
    }

    /**
     * Runs the request on the calling thread and converts the response to [T]: interceptor,
     * type tag, call, converter. Failures other than [NetException] become [ConvertException].
     */
    inline fun <reified T> execute(): T {
        NetConfig.requestInterceptor?.interceptor(this)
        // The Kotlin type, with nullability, for converters that read a KType tag, such as
        // SerializationConverter.
        okHttpRequest.setKType(typeOf<T>())
        // Blocks the calling thread; a network failure throws here, outside the try, and so is not
        // wrapped.
        val response = okHttpClient.newCall(buildRequest()).execute()
        try {
            return converter.onConvert<T>(object : TypeToken<T>() {}.type, response) as T
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure, such as a serialization error, becomes a ConvertException that
            // carries the response.
            throw ConvertException(response, cause = e)
        }
    }

    companion object {
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()
    }
}
