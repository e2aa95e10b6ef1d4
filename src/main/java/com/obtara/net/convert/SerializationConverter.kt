/*
 * Parses the body once into a JSON tree and sorts it into three cases: not an envelope, refused,
 * or success. Only on success is the data field decoded. All parsing shares one lenient Json
 * instance.
 */
package com.obtara.net.convert

import com.obtara.net.NetConfig
import com.obtara.net.R
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.ResponseException

import java.lang.reflect.Type

import kotlin.reflect.KType

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.serializer

import okhttp3.Response

/**
 * Reads the server's envelope `{code, message, data}` (names given by [code], [message], [data])
 * with kotlinx.serialization.
 *
 * - code equal to [success]: a String result is the whole body as text; any other type is decoded
 *   from the data field, with the Kotlin type that setKType put on the request (nullability
 *   included), else with [succeed].
 * - any other code: [onError] gets the code (as text) and returns the message to show; an empty
 *   answer keeps the server's message. Then a [ResponseException] with the code as its tag.
 * - a body that is no JSON object with a code: [ConvertException], or [ResponseException] with
 *   the HTTP status as tag when the HTTP status is an error.
 */
class SerializationConverter(
    val success: String,
    val code: String,
    val message: String,
    val data: String,
    val onError: (code: String) -> String
) : NetConverter {

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val body = response.body?.string().orEmpty()
        // A parse error or a top level that is not an object gives null instead of throwing.
        val envelope = runCatching { json.parseToJsonElement(body) as? JsonObject }.getOrNull()
        // A missing code and a JSON null both count as no code; a numeric code becomes its text,
        // so 0 becomes "0".
        val serverCode = (envelope?.get(code) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        if (envelope == null || serverCode == null) {
            if (!response.isSuccessful) {
                // Status 500 or higher picks the server-error text and any other failing status
                // the request-error text; the text stays null until NetConfig.app is set.
                val text = if (response.code >= 500) R.string.net_server_error else R.string.net_request_error
                throw ResponseException(response, NetConfig.appOrNull?.getString(text), tag = response.code.toString())
            }
            // Only the first 200 characters of the body go into the message.
            throw ConvertException(response, "Not a response envelope: ${body.take(200)}")
        }
        if (serverCode != success) {
            val serverMessage = (envelope[message] as? JsonPrimitive)?.contentOrNull
            val text = onError(serverCode)
            // For code "21101", if onError returns "", the server's message is kept.
            throw ResponseException(response, text.ifEmpty { serverMessage }, tag = serverCode)
        }
        // Checked only after the code, so a refused envelope never reaches the caller as text.
        if (succeed == String::class.java) {
            @Suppress("UNCHECKED_CAST")
            return body as R
        }
        // The KType tag keeps nullability and type arguments that a Java Type can lose.
        val kType = response.request.tag(KType::class.java)
        val serializer = if (kType != null) json.serializersModule.serializer(kType) else json.serializersModule.serializer(succeed)
        // A missing data field is decoded as JSON null, which only a nullable type accepts.
        @Suppress("UNCHECKED_CAST")
        return json.decodeFromJsonElement(serializer, envelope[data] ?: JsonNull) as R?
    }

    private companion object {
        /**
         * Unknown keys are skipped, and invalid values for fields with defaults fall back to those
         * defaults.
         */
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
        }
    }
}
