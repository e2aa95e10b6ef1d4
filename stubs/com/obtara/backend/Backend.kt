// Stands for: the app's own HTTP server (the API host that AppService names), which can't be had.
// A small working replacement on 127.0.0.1: in-memory state (Store), JSON in the envelope that the
// app's converter reads ({code, message, data}), a routing table that each area adds its routes to.
package com.obtara.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A refusal: sent as the envelope's code and message (HTTP 200, as the app's server does). */
class ApiError(val code: Int, override val message: String) : RuntimeException(message)

/** One request as a handler sees it. [user] is set on routes that need a login. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: JsonObject,
    val headers: Map<String, String>,
    val user: UserRecord?,
    val session: Session?
) {
    /** A body field as text, or null when absent or JSON null. */
    fun field(name: String): String? = (body[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun header(name: String): String? = headers[name.lowercase()]
}

class Backend {

    val store = Store()

    /** Gifts, wallets and friendships (GiftRoutes.kt). */
    val gifts = GiftStore()
    /** The voice rooms (RoomRoutes.kt). */
    val rooms = Rooms()
    /** The messages area's state: club invitations, interactions, magic gifts. */
    val messages = MessageStore(store, gifts) { url }
    /** Recharge orders and diamond-for-coin exchanges, on the gift wallets (PayRoutes.kt). */
    val pay = PayStore(gifts)

    private class Route(val auth: Boolean, val handler: (Call) -> JsonElement?)

    /** "METHOD /path" to its route. */
    private val routes = HashMap<String, Route>()

    /** Path to the HTML page served there (the app's H5 pages). */
    private val pages = HashMap<String, (Call) -> String>()

    /** Path to the content type and bytes of a file served there as it is (e.g. gift animations). */
    private val assets = HashMap<String, Pair<String, () -> ByteArray>>()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The base URL once started, e.g. http://127.0.0.1:41234 */
    lateinit var url: String
        private set

    init {
        store.userFields = { liveUserFields(it) }
        authRoutes()
        loginRoutes()
        configRoutes()
        timRoutes()
        messageRoutes()
        webRoutes()
        meRoutes()
        ossRoutes()
        momentRoutes()
        giftRoutes()
        profileRoutes()
        roomRoutes()
        homeRoutes()
        payRoutes()
        searchRoutes()
    }

    /**
     * Adds a route. With [auth], the request needs a live token (`Authorization: Bearer …`) and the
     * handler gets its user; otherwise the answer is code 10005. The handler's result is the
     * envelope's data; it refuses by throwing [ApiError].
     */
    fun route(method: String, path: String, auth: Boolean = false, handler: (Call) -> JsonElement?) {
        routes["$method $path"] = Route(auth, handler)
    }

    /**
     * Adds an H5 page: GET [path] answers the handler's HTML as it is (no envelope). The handler
     * sees the query; [Call.user] is not set.
     */
    fun page(path: String, handler: (Call) -> String) {
        pages[path] = handler
    }

    /** Adds a file: GET [path] answers the bytes [content] makes, as [contentType] (no envelope). */
    fun asset(path: String, contentType: String, content: () -> ByteArray) {
        assets[path] = contentType to content
    }

    /** Adds a picture, the server's own art: GET [path] answers a PNG of one [color] (0xRRGGBB). */
    fun picture(path: String, color: Int, width: Int = 96, height: Int = 96) {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { this.color = Color(color); fillRect(0, 0, width, height); dispose() }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        asset(path, "image/png") { bytes }
    }

    /** Starts on 127.0.0.1 at [port] (0: a free port). */
    fun start(port: Int = 0): Backend {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        executor = Executors.newFixedThreadPool(4).also { http.executor = it }
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        store.oss.start()
        server = http
        url = "http://127.0.0.1:${http.address.port}"
        log("listening on $url")
        return this
    }

    fun stop() {
        store.oss.stop()
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val page = pages[path]
        if (method == "GET" && page != null) {
            val call = Call(method, path, query(exchange.requestURI.rawQuery), JsonObject(emptyMap()), emptyMap(), null, null)
            val html = page(call).toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, html.size.toLong())
            exchange.responseBody.write(html)
            log("GET $path -> page")
            return
        }
        val asset = assets[path]
        if (method == "GET" && asset != null) {
            val bytes = asset.second()
            exchange.responseHeaders.add("Content-Type", asset.first)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
            log("GET $path -> file")
            return
        }
        val (status, envelope) = try {
            val route = routes["$method $path"] ?: throw NotFound()
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val session = bearer(headers["authorization"])?.let { store.session(it) }
            val user = session?.let { store.user(it.userId) }
            if (route.auth && user == null) throw ApiError(CODE_TOKEN_EXPIRED, "登录已失效，请重新登录")
            val call = Call(method, path, query(exchange.requestURI.rawQuery), body(exchange), headers, user, session)
            if (user != null) store.renew(session)?.let { exchange.responseHeaders.add("X-MD-New-Token", it.token) }
            200 to envelope(CODE_OK, "ok", route.handler(call))
        } catch (e: ApiError) {
            200 to envelope(e.code, e.message, null)
        } catch (e: NotFound) {
            404 to envelope(CODE_NOT_FOUND, "接口不存在: $method $path", null)
        } catch (e: Exception) {
            log("$method $path failed: $e")
            500 to envelope(CODE_SERVER_ERROR, "服务器内部错误", null)
        }
        val bytes = envelope.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
        log("$method $path -> ${envelope["code"]}")
    }

    private class NotFound : RuntimeException()

    private fun envelope(code: Int, message: String, data: JsonElement?) = buildJsonObject {
        put("code", code)
        put("message", message)
        put("data", data ?: JsonNull)
    }

    private fun bearer(value: String?) = value?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val name = it.substringBefore('=')
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun body(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) return JsonObject(emptyMap())
        return runCatching { Json.parseToJsonElement(text) as JsonObject }.getOrElse {
            throw ApiError(CODE_BAD_REQUEST, "参数错误")
        }
    }

    companion object {
        const val CODE_OK = 0
        const val CODE_SERVER_ERROR = 10000
        const val CODE_BAD_REQUEST = 10001
        const val CODE_NOT_FOUND = 10004
        const val CODE_TOKEN_EXPIRED = 10005

        // Codes from 10100 up are refusals whose message the app shows as it is.
        const val CODE_PHONE_INVALID = 10101
        const val CODE_SMS_CODE_WRONG = 10102
        const val CODE_LOGIN_TYPE = 10103
        const val CODE_USER_NOT_FOUND = 10104

        fun log(text: String) = println("[backend] $text")
    }
}
