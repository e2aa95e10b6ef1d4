// Part of the replacement backend (see Backend.kt): uploads and downloads. GET
// /v1/common/upload_token_oss hands out short-lived credentials for one module's folder of the
// user; the object storage (an endpoint of its own on 127.0.0.1, path-style: /<bucket>/<key>)
// checks the requests signed with them and keeps the objects put there. Objects are public to read
// (the app shows avatars by their URL). It is a small HTTP/1.1 server of its own because the OSS
// SDK reads response headers by their exact spelling ("ETag"), which the JDK's server changes.
package com.obtara.backend

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Credentials for writing under [prefix] of [bucket] until [expiresAt]. */
class OssCredential(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val userId: Long,
    val module: String,
    val prefix: String,
    val expiresAt: Long
)

class OssObject(val bytes: ByteArray, val contentType: String, val ownerId: Long, val lastModified: Long) {
    val etag: String = md5Hex(bytes).uppercase()
}

private fun md5Hex(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

/** The object storage's state: issued credentials, objects, and multipart uploads in progress. */
class ObjectStore {
    val bucket = "picapica"
    private val random = SecureRandom()
    private val credentials = HashMap<String, OssCredential>()
    private val objects = HashMap<String, OssObject>()

    /** Upload id to its key, owner and parts so far. */
    class Multipart(val key: String, val ownerId: Long, val contentType: String) {
        val parts = java.util.TreeMap<Int, ByteArray>()
    }

    private val uploads = HashMap<String, Multipart>()

    private fun randomText(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    @Synchronized
    fun issue(userId: Long, module: String): OssCredential {
        val credential = OssCredential(
            "STS." + randomText(12), randomText(24), randomText(48), userId, module,
            "$module/$userId/", System.currentTimeMillis() + TTL
        )
        credentials[credential.accessKeyId] = credential
        return credential
    }

    @Synchronized
    fun credential(accessKeyId: String): OssCredential? =
        credentials[accessKeyId]?.takeIf { it.expiresAt > System.currentTimeMillis() }

    @Synchronized
    fun put(key: String, value: OssObject) {
        objects[key] = value
    }

    /** The object at [key] (e.g. "user_avatar/10001/<md5>.png"), or null. */
    @Synchronized
    fun get(key: String): OssObject? = objects[key]

    /** Keys of the objects [userId] put in [module]'s folder whose name is [fileName]. */
    @Synchronized
    fun find(userId: Long, module: String, fileName: String): String? =
        "$module/$userId/$fileName".takeIf { objects.containsKey(it) }

    @Synchronized
    fun startUpload(key: String, ownerId: Long, contentType: String): String {
        val id = UUID.randomUUID().toString().replace("-", "").uppercase()
        uploads[id] = Multipart(key, ownerId, contentType)
        return id
    }

    @Synchronized
    fun upload(id: String): Multipart? = uploads[id]

    @Synchronized
    fun endUpload(id: String) {
        uploads.remove(id)
    }

    private var server: ServerSocket? = null
    private val workers = Executors.newCachedThreadPool { Thread(it, "oss").apply { isDaemon = true } }

    /** The storage's base URL once started, e.g. http://127.0.0.1:41235 */
    @Volatile
    var endpoint = ""
        private set

    fun start() {
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        server = socket
        endpoint = "http://127.0.0.1:${socket.localPort}"
        workers.execute {
            while (!socket.isClosed) {
                val client = try {
                    socket.accept()
                } catch (e: IOException) {
                    break
                }
                workers.execute { client.use { answer(it) } }
            }
        }
    }

    fun stop() {
        server?.close()
        server = null
    }

    /** One request on [client]: read, served by [serveObject], answered, closed. */
    private fun answer(client: Socket) {
        val input = BufferedInputStream(client.getInputStream())
        val request = readRequest(input) ?: return
        val response = try {
            serveObject(this, request)
        } catch (e: OssError) {
            // The error body carries only Code and Message, while an OSS error also carries
            // RequestId and HostId elements.
            xmlResponse(e.status, "<Error><Code>${e.code}</Code><Message>${xml(e.message)}</Message></Error>")
        }
        Backend.log("${request.method} ${request.path} -> ${response.status}")
        val head = StringBuilder("HTTP/1.1 ${response.status} ${reason(response.status)}\r\n")
        response.headers.forEach { (name, value) -> head.append(name).append(": ").append(value).append("\r\n") }
        val length = response.headers.firstOrNull { it.first == "Content-Length" }?.second?.toLong() ?: response.body.size.toLong()
        if (response.headers.none { it.first == "Content-Length" }) head.append("Content-Length: $length\r\n")
        head.append("Connection: close\r\n\r\n")
        val output = client.getOutputStream()
        output.write(head.toString().toByteArray(Charsets.ISO_8859_1))
        if (request.method != "HEAD") output.write(response.body)
        output.flush()
    }

    companion object {
        const val TTL = 3600 * 1000L
    }
}

/** A request to the storage; header names in lower case. */
class OssRequest(val method: String, val path: String, val rawPath: String, val rawQuery: String, val headers: Map<String, String>, val body: ByteArray) {
    fun header(name: String): String? = headers[name.lowercase()]
}

class OssResponse(val status: Int, val headers: List<Pair<String, String>>, val body: ByteArray = ByteArray(0))

private fun reason(status: Int) = when (status) {
    200 -> "OK"
    204 -> "No Content"
    206 -> "Partial Content"
    400 -> "Bad Request"
    403 -> "Forbidden"
    404 -> "Not Found"
    405 -> "Method Not Allowed"
    416 -> "Range Not Satisfiable"
    else -> "Status"
}

private fun readLine(input: InputStream): String? {
    val line = ByteArrayOutputStream()
    while (true) {
        val b = input.read()
        if (b < 0) return if (line.size() == 0) null else line.toString(Charsets.ISO_8859_1.name())
        if (b == '\n'.code) return line.toString(Charsets.ISO_8859_1.name()).trimEnd('\r')
        line.write(b)
    }
}

private fun readRequest(input: InputStream): OssRequest? {
    val start = readLine(input)?.split(' ') ?: return null
    if (start.size < 2) return null
    val headers = HashMap<String, String>()
    while (true) {
        val line = readLine(input) ?: break
        if (line.isEmpty()) break
        headers[line.substringBefore(':').trim().lowercase()] = line.substringAfter(':').trim()
    }
    val body = when {
        headers["transfer-encoding"]?.contains("chunked", ignoreCase = true) == true -> {
            val all = ByteArrayOutputStream()
            while (true) {
                val size = readLine(input)?.substringBefore(';')?.trim()?.toInt(16) ?: break
                if (size == 0) {
                    readLine(input)
                    break
                }
                all.write(input.readNBytes(size))
                readLine(input)
            }
            all.toByteArray()
        }
        else -> input.readNBytes(headers["content-length"]?.toIntOrNull() ?: 0)
    }
    val target = start[1]
    val rawPath = target.substringBefore('?')
    return OssRequest(start[0], URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8"), rawPath, target.substringAfter('?', ""), headers, body)
}

/** An answer of the object storage other than success: its XML error. */
private class OssError(val status: Int, val code: String, override val message: String) : RuntimeException(message)

/** The query parameters that are part of what a request signs (the "sub-resources"). */
private val SIGNED_PARAMETERS = setOf(
    "acl", "uploads", "location", "cors", "logging", "website", "referer", "lifecycle", "delete", "append",
    "tagging", "objectMeta", "uploadId", "partNumber", "security-token", "position", "img", "style", "styleName",
    "replication", "replicationProgress", "replicationLocation", "cname", "bucketInfo", "comp", "qos", "live",
    "status", "vod", "startTime", "endTime", "symlink", "x-oss-process", "response-content-type",
    "response-content-language", "response-expires", "response-cache-control", "response-content-disposition",
    "response-content-encoding", "udf", "udfName", "udfImage", "udfId", "udfImageDesc", "udfApplication",
    "udfApplicationLog", "restore", "callback", "callback-var", "sequential"
)

internal fun Backend.ossRoutes() {
    val oss = store.oss

    // TokenApi.getToken: ?module=… (user_avatar, user_picture, moment_picture …); shape of TokenBean.
    route("GET", "/v1/common/upload_token_oss", auth = true) { call ->
        val module = call.query["module"]?.takeIf { it.matches(Regex("[a-z_]{1,32}")) }
            ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
        val credential = oss.issue(call.user!!.id, module)
        buildJsonObject {
            put("accessKeyId", credential.accessKeyId)
            put("accessKeySecret", credential.accessKeySecret)
            put("securityToken", credential.securityToken)
            put("expiration", iso8601(credential.expiresAt))
            put("bucket", oss.bucket)
            put("endpoint", oss.endpoint)
            put("filePrefix", credential.prefix)
            put("domain", "${oss.endpoint}/${oss.bucket}")
        }
    }
}

private fun iso8601(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

private fun xml(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

private fun xmlResponse(status: Int, body: String) = OssResponse(
    status,
    listOf("Content-Type" to "application/xml", "x-oss-request-id" to UUID.randomUUID().toString()),
    ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n$body").toByteArray()
)

private fun emptyResponse(status: Int, etag: String?) = OssResponse(
    status,
    listOfNotNull("x-oss-request-id" to UUID.randomUUID().toString(), etag?.let { "ETag" to "\"$it\"" })
)

private fun serveObject(oss: ObjectStore, request: OssRequest): OssResponse {
    val method = request.method
    if (!request.path.startsWith("/${oss.bucket}/")) throw OssError(404, "NoSuchBucket", "The specified bucket does not exist.")
    val key = request.path.removePrefix("/${oss.bucket}/")
    if (key.isEmpty()) throw OssError(400, "InvalidObjectName", "The object name is empty.")
    val query = request.rawQuery.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    // Reading is open to all.
    if ((method == "GET" || method == "HEAD") && "uploadId" !in query) {
        val value = oss.get(key) ?: throw OssError(404, "NoSuchKey", "The specified key does not exist.")
        return objectResponse(request, value)
    }

    val body = request.body
    val credential = authorize(oss, request, key, query)
    if (!key.startsWith(credential.prefix)) {
        throw OssError(403, "AccessDenied", "These credentials may write under ${credential.prefix} only.")
    }
    val contentType = request.header("Content-Type").orEmpty()
    return when {
        method == "PUT" && "uploadId" !in query -> {
            // The body is stored without checking it against the Content-MD5 header, which is only
            // signed here; OSS refuses a body whose MD5 differs from that header with
            // InvalidDigest.
            val value = OssObject(body, contentType, credential.userId, System.currentTimeMillis())
            oss.put(key, value)
            emptyResponse(200, value.etag)
        }
        method == "POST" && "uploads" in query -> {
            val id = oss.startUpload(key, credential.userId, contentType)
            xmlResponse(200, "<InitiateMultipartUploadResult><Bucket>${oss.bucket}</Bucket><Key>${xml(key)}</Key><UploadId>$id</UploadId></InitiateMultipartUploadResult>")
        }
        method == "PUT" -> {
            val upload = multipart(oss, query, key)
            val number = query["partNumber"]?.toIntOrNull()?.takeIf { it in 1..10000 }
                ?: throw OssError(400, "InvalidArgument", "Part number must be an integer between 1 and 10000.")
            synchronized(upload) { upload.parts[number] = body }
            emptyResponse(200, md5Hex(body).uppercase())
        }
        method == "GET" -> {
            val upload = multipart(oss, query, key)
            val parts = synchronized(upload) { upload.parts.entries.toList() }
            // Each part's LastModified is the time of this listing, not the time the part was put,
            // which is what OSS reports.
            val items = parts.joinToString("") {
                "<Part><PartNumber>${it.key}</PartNumber><LastModified>${iso8601(System.currentTimeMillis())}</LastModified>" +
                    "<ETag>\"${md5Hex(it.value).uppercase()}\"</ETag><Size>${it.value.size}</Size></Part>"
            }
            xmlResponse(200, "<ListPartsResult><Bucket>${oss.bucket}</Bucket><Key>${xml(key)}</Key>" +
                "<UploadId>${query["uploadId"]}</UploadId><IsTruncated>false</IsTruncated>$items</ListPartsResult>")
        }
        method == "POST" -> {
            val upload = multipart(oss, query, key)
            // The parts named in the request's list, in its order, each with the ETag it got.
            val listed = Regex("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>(?:\"|&quot;)?([0-9A-Fa-f]+)(?:\"|&quot;)?</ETag>")
                .findAll(body.toString(Charsets.UTF_8)).toList()
            if (listed.isEmpty()) throw OssError(400, "MalformedXML", "The XML you provided was not well-formed.")
            val whole = ByteArrayOutputStream()
            synchronized(upload) {
                // Parts are joined in whatever order the list gives and at any size, whereas OSS
                // refuses part numbers that are not ascending (InvalidPartOrder) and any part but
                // the last under 100 KB (EntityTooSmall).
                for (part in listed) {
                    val bytes = upload.parts[part.groupValues[1].toInt()]
                    if (bytes == null || !md5Hex(bytes).equals(part.groupValues[2], ignoreCase = true)) {
                        throw OssError(400, "InvalidPart", "One or more of the specified parts could not be found.")
                    }
                    whole.write(bytes)
                }
            }
            val value = OssObject(whole.toByteArray(), upload.contentType, upload.ownerId, System.currentTimeMillis())
            oss.put(key, value)
            oss.endUpload(query["uploadId"]!!)
            xmlResponse(200, "<CompleteMultipartUploadResult><Location>/${oss.bucket}/${xml(key)}</Location>" +
                "<Bucket>${oss.bucket}</Bucket><Key>${xml(key)}</Key><ETag>\"${value.etag}-${listed.size}\"</ETag></CompleteMultipartUploadResult>")
        }
        method == "DELETE" && "uploadId" in query -> {
            multipart(oss, query, key)
            oss.endUpload(query["uploadId"]!!)
            emptyResponse(204, null)
        }
        else -> throw OssError(405, "MethodNotAllowed", "The specified method is not allowed against this resource.")
    }
}

private fun multipart(oss: ObjectStore, query: Map<String, String>, key: String): ObjectStore.Multipart =
    oss.upload(query["uploadId"].orEmpty())?.takeIf { it.key == key }
        ?: throw OssError(404, "NoSuchUpload", "The specified upload does not exist.")

/** An object, whole or the part its Range header asks for. */
private fun objectResponse(request: OssRequest, value: OssObject): OssResponse {
    val headers = mutableListOf(
        "Content-Type" to value.contentType.ifEmpty { "application/octet-stream" },
        "ETag" to "\"${value.etag}\"",
        "Accept-Ranges" to "bytes",
        "Last-Modified" to SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(value.lastModified)),
        "x-oss-request-id" to UUID.randomUUID().toString()
    )
    val size = value.bytes.size
    val range = request.header("Range")?.let { Regex("bytes=(\\d*)-(\\d*)").matchEntire(it.trim()) }
    var from = 0
    var to = size - 1
    var status = 200
    if (range != null && size > 0) {
        val (start, end) = range.destructured
        if (start.isNotEmpty()) {
            from = start.toInt()
            if (end.isNotEmpty()) to = minOf(end.toInt(), size - 1)
        } else if (end.isNotEmpty()) {
            from = maxOf(0, size - end.toInt())
        }
        if (from >= size || from > to) {
            headers += "Content-Range" to "bytes */$size"
            return OssResponse(416, headers)
        }
        status = 206
        headers += "Content-Range" to "bytes $from-$to/$size"
    }
    return OssResponse(status, headers, value.bytes.copyOfRange(from, to + 1))
}

/**
 * Checks the request's signature ("OSS keyId:signature", HMAC-SHA1 of the verb, Content-MD5,
 * Content-Type, Date, the x-oss- headers and the resource) against the credentials it names, and
 * its security token; answers the credentials.
 */
private fun authorize(oss: ObjectStore, request: OssRequest, key: String, query: Map<String, String>): OssCredential {
    val authorization = request.header("Authorization")
        ?: throw OssError(403, "AccessDenied", "Anonymous access is forbidden for this operation.")
    val match = Regex("OSS ([^:]+):(.+)").matchEntire(authorization.trim())
        ?: throw OssError(400, "InvalidArgument", "Authorization header is invalid.")
    val (keyId, signature) = match.destructured
    val credential = oss.credential(keyId)
        ?: throw OssError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.")
    if (request.header("x-oss-security-token") != credential.securityToken && query["security-token"] != credential.securityToken) {
        throw OssError(403, "InvalidSecurityToken", "The security token you provided is invalid.")
    }
    val ossHeaders = request.headers.entries
        .filter { it.key.startsWith("x-oss-") }
        .sortedBy { it.key }
        .joinToString("") { "${it.key}:${it.value}\n" }
    val resource = "/${oss.bucket}/$key" + query.filterKeys { it in SIGNED_PARAMETERS }.toSortedMap().entries
        .joinToString("&") { if (it.value.isEmpty()) it.key else "${it.key}=${it.value}" }
        .let { if (it.isEmpty()) "" else "?$it" }
    // The Date header is signed but never compared with the clock, whereas OSS refuses a request
    // whose time is too far from its own with RequestTimeTooSkewed.
    val toSign = listOf(
        request.method,
        request.header("Content-MD5").orEmpty(),
        request.header("Content-Type").orEmpty(),
        request.header("Date").orEmpty()
    ).joinToString("\n", postfix = "\n") + ossHeaders + resource
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(credential.accessKeySecret.toByteArray(), "HmacSHA1")) }
    val expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toByteArray()))
    if (expected != signature) {
        throw OssError(403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.")
    }
    return credential
}
