/*
 * Checks LoganUtil's local log files and its upload against a JDK HttpServer on the loopback
 * address. setUp initialises BaseUtil and then LoganUtil with external storage unmounted, so every
 * log line is expected under filesDir/app_log, in one file per day named in the yyyy-MM-dd form.
 * The upload test reaches the server by replacing the process-wide proxy selector and restores it
 * afterwards.
 */
package com.obtara.log

import android.os.Environment
import com.dianping.logan.SendLogCallback
import com.obtara.common.log.CommonLog
import com.obtara.common.utils.BaseUtil
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoganUtilTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Name of today's log file, in the same form sendLog takes for its dates.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    @Before
    fun setUp() {
        BaseUtil.init(app)
        // No external storage: the logs go under the app's own files dir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        LoganUtil.init()
    }

    @Test
    fun linesGoIntoTheDayFileUnderTheFilesDir() {
        LoganUtil.i("Net", "timeout")
        LoganUtil.e("boom")
        CommonLog.w("Pay", "cancelled")

        // CommonLog lines land in the same day file as LoganUtil's own, each ending in
        // tag:message, or in just the message when no tag is given.
        val lines = File(app.filesDir, "app_log/$today").readLines()
        assertEquals(3, lines.size)
        assertTrue(lines[0], lines[0].endsWith("Net:timeout"))
        assertTrue(lines[1], lines[1].endsWith("boom"))
        assertTrue(lines[2], lines[2].endsWith("Pay:cancelled"))
    }

    @Test
    fun sendLogPostsTheDayFileWithTheHeadersAndReportsEachDate() {
        LoganUtil.setDeviceIdCallback { "device-7" }
        LoganUtil.i("Room", "joined")
        // Requests are recorded on the server's handler thread while the test thread reads them,
        // so the list is synchronized.
        val requests = Collections.synchronizedList(mutableListOf<Map<String, String>>())
        // Port 0 lets the system choose a free port; server.address then gives the one bound,
        // which the proxy selector below uses.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val headers = exchange.requestHeaders
            requests.add(mapOf(
                "path" to exchange.requestURI.path,
                "method" to exchange.requestMethod,
                "body" to exchange.requestBody.readBytes().decodeToString(),
                "fileDate" to headers.getFirst("fileDate"),
                "appId" to headers.getFirst("appId"),
                "deviceId" to headers.getFirst("deviceId"),
                "unionId" to headers.getFirst("unionId"),
                "appVersion" to headers.getFirst("appVersion"),
                "platform" to headers.getFirst("platform")))
            val reply = "stored".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        // Every HTTP connection goes to the local server as its proxy: logs.example is never
        // reached, and the server sees the path LoganUtil posts to.
        val previous = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI?) = listOf(Proxy(Proxy.Type.HTTP, server.address))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
        try {
            val results = Collections.synchronizedList(mutableListOf<Pair<Int, String?>>())
            // Two dates are requested, today's and one with no log file, and the callback runs
            // once for each, on whatever thread LoganUtil uses.
            val latch = CountDownLatch(2)
            LoganUtil.sendLog(arrayOf(today, "2000-01-01"), SendLogCallback { status, body ->
                results.add(status to body?.decodeToString())
                latch.countDown()
            })
            assertTrue(latch.await(10, TimeUnit.SECONDS))

            // Today's file is posted and answered with 200 and the server's body; the date with no
            // file gives status -1, a null body and no request at all.
            assertEquals(listOf(200 to "stored", -1 to null), results)
            assertEquals(1, requests.size)
            val request = requests[0]
            assertEquals("/logan_server/logan/upload.json", request["path"])
            assertEquals("POST", request["method"])
            // The body is the day file's text, so after trailing whitespace it ends with the line
            // logged at the start of this test.
            assertTrue(request["body"], request["body"]!!.trimEnd().endsWith("Room:joined"))
            assertEquals(today, request["fileDate"])
            // appId is the package name, and deviceId and unionId both come from the device id
            // callback set above.
            assertEquals(app.packageName, request["appId"])
            assertEquals("device-7", request["deviceId"])
            assertEquals("device-7", request["unionId"])
            assertEquals("1.0.0", request["appVersion"])
            assertEquals("1", request["platform"])
        } finally {
            // The default proxy selector is shared by the whole process, so it is restored and the
            // server stopped even when an assertion fails.
            ProxySelector.setDefault(previous)
            server.stop(0)
        }
    }
}
