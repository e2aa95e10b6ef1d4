/*
 * Sends files through the OSS upload and download managers and the download library against the
 * in-process backend, which also serves the storage endpoint. setUp points NetConfig at the
 * backend as a custom environment and initialises HttpConfig with that host, in that order. signIn
 * registers a user on the backend store and puts only its token and id into AccountManager, which
 * the upload credentials need. upload and download add a task to the singleton manager, record its
 * first final state from a progress listener, and pump the main looper through waitFor until it
 * arrives; tests then compare bytes, keys and URLs with the backend's OSS store.
 */
package com.obtara.upload_download

import android.os.Looper
import com.obtara.backend.Backend
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.net.HttpConfig
import com.obtara.config.NetConfig
import com.obtara.download.core.DownloadParam
import com.obtara.download.download
import com.obtara.upload_download.download.AliDownloadManager
import com.obtara.upload_download.upload.AliUploadManager
import com.obtara.upload_download.upload.UploadTask
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.obtara.upload_download.download.DownloadTask as OssDownloadTask

/**
 * Files go up through the OSS SDK with the backend's upload credentials and come back
 * down the same way; the download library saves a URL under the URL's file name.
 */
@RunWith(RobolectricTestRunner::class)
class UploadDownloadTest {

    /**
     * Built here but started in setUp, so a new backend runs for each test.
     */
    private val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend.start()
        // Must come first: HttpConfig.init takes the host from NetConfig, which only points at the
        // backend once the custom environment is set.
        NetConfig.setEnv(NetConfig.ENV_CUSTOM, backend.url)
        HttpConfig.init(app, NetConfig.getHttpHost())
    }

    @After
    fun tearDown() {
        // The account lives in a singleton that outlives the test, so it is cleared here; the
        // no-login test depends on this.
        AccountManager.setUserInfo(null)
        backend.stop()
    }

    /**
     * Returns the user id, which appears in the object key, e.g. user_picture/<id>/<fileId>.
     */
    private fun signIn(phone: String): Long {
        val (user, newUser) = backend.store.userByPhone(phone)
        val token = backend.store.login(user, newUser, null).token
        AccountManager.setUserInfo(UserInfo().apply {
            this.token = token
            this.user = User().apply { id = user.id }
        })
        return user.id
    }

    /**
     * Polls on wall-clock time while idling the main looper, then idles once more so callbacks
     * posted after done() turned true still run; on timeout it returns quietly and the caller's
     * assertions report it.
     */
    private fun waitFor(millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun upload(file: File, module: String): UploadTask {
        val task = UploadTask(module, file.absolutePath)
        var ended: TaskState? = null
        AliUploadManager.getInstance().addTask(task)
        AliUploadManager.getInstance().addProgressListener(task) {
            // Only completed, failed or cancelled end the wait; progress updates are ignored.
            if (it.state == TaskState.COMPLETED || it.state == TaskState.FAILED || it.state == TaskState.CANCELED) ended = it.state
        }
        waitFor { ended != null }
        // The state seen by the listener must match the task's own state.
        assertEquals(ended, task.state)
        return task
    }

    /**
     * Returns null when neither completed nor failed arrives within millis; a cancelled download
     * keeps it waiting.
     */
    private fun download(task: OssDownloadTask, millis: Long): TaskState? {
        var ended: TaskState? = null
        AliDownloadManager.getInstance().addTask(task)
        AliDownloadManager.getInstance().addProgressListener(task) {
            if (it.state == TaskState.COMPLETED || it.state == TaskState.FAILED) ended = it.state
        }
        waitFor(millis) { ended != null }
        return ended
    }

    /**
     * HttpURLConnection throws on a 4xx or 5xx when the body is read, so this also checks the
     * object is served.
     */
    private fun get(url: String): ByteArray = (URL(url).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }

    @Test
    fun anUploadedFileIsStoredAndComesBackDown() {
        val id = signIn("13900000001")
        // Larger than one part (256 KiB), so it goes up in parts.
        val bytes = Random(7).nextBytes(600 * 1024)
        val file = File(app.cacheDir, "photo.jpg").apply { writeBytes(bytes) }

        val task = upload(file, "user_picture")
        assertEquals(TaskState.COMPLETED, task.state)
        // The stored file id keeps the local file's extension.
        assertTrue(task.fileId.endsWith(".jpg"))
        // The object key is module, then user id, then file id.
        val key = "user_picture/$id/${task.fileId}"
        assertArrayEquals(bytes, backend.store.oss.get(key)!!.bytes)
        // The public URL is the storage endpoint, then the bucket picapica, then the key.
        assertEquals("${backend.store.oss.endpoint}/picapica/$key", task.url)
        assertArrayEquals(bytes, get(task.url))

        // The parent folder is made first so the download has somewhere to write.
        val target = File(app.cacheDir, "down/photo.jpg").apply { parentFile!!.mkdirs() }
        val down = OssDownloadTask("user_picture", target.absolutePath, task.fileId)
        var ended = download(down, 15_000)
        if (ended == null) {
            // Under load the OSS SDK's resumable download can miss the wake-up of its last part and
            // then waits forever (it checks the parts left outside its lock). The app's cancel drops
            // the task and its checkpoint, and the same file is downloaded again once.
            AliDownloadManager.getInstance().cancelTask(down)
            // A copy, so a new task object with the same fields is added instead of the cancelled
            // one.
            ended = download(down.copy(), 15_000)
        }
        assertEquals(TaskState.COMPLETED, ended)
        assertArrayEquals(bytes, target.readBytes())
    }

    @Test
    fun aThirdUploadAddedWhileTwoRunGoesUpToo() {
        signIn("13900000003")
        val tasks = (1..3).map { i ->
            UploadTask("user_picture", File(app.cacheDir, "pic$i.jpg").apply { writeBytes(Random(i).nextBytes(300 * 1024)) }.absolutePath)
        }
        // The first two uploads are held at their first part until the third is added (two run at a time).
        val running = CountDownLatch(2)
        val go = CountDownLatch(1)
        tasks.forEachIndexed { i, task ->
            AliUploadManager.getInstance().addProgressListener(task) {
                // Only tasks 0 and 1 are held, and for at most 10 seconds, so a missed release
                // cannot hang the test.
                if (i < 2 && it.total > 0) { running.countDown(); go.await(10, TimeUnit.SECONDS) }
            }
        }
        AliUploadManager.getInstance().addTask(tasks[0])
        AliUploadManager.getInstance().addTask(tasks[1])
        // Both running uploads are now held, filling the two slots.
        waitFor { running.count == 0L }
        AliUploadManager.getInstance().addTask(tasks[2])
        go.countDown()
        // Three uploads get up to 60 seconds together.
        waitFor(60_000) { tasks.all { it.state == TaskState.COMPLETED } }
        assertEquals(List(3) { TaskState.COMPLETED }, tasks.map { it.state })
        assertTrue(tasks.all { it.url.endsWith(it.fileId) })
    }

    @Test
    fun withoutALoginThereAreNoCredentialsAndTheUploadFails() {
        // No signIn here, and tearDown clears the account after each test, so no token is sent.
        val file = File(app.cacheDir, "a.png").apply { writeBytes(Random(1).nextBytes(1000)) }
        assertEquals(TaskState.FAILED, upload(file, "user_avatar").state)
        // The storage itself refuses unsigned writes.
        val put = URL("${backend.store.oss.endpoint}/picapica/user_avatar/1/x.png").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use { it.write(1) }
        // The storage answers 403 to a PUT without a signature.
        assertEquals(403, put.responseCode)
    }

    @Test
    fun theDownloadTaskWritesTheFileNamedFromTheUrl() {
        val id = signIn("13900000002")
        val bytes = Random(3).nextBytes(10_000)
        val uploaded = upload(File(app.cacheDir, "gift.mp4").apply { writeBytes(bytes) }, "gift")
        val dir = File(app.cacheDir, "gift_mp4")

        // The query string is added to show it is left out of the saved file's name.
        val task = download(kotlinx.coroutines.GlobalScope, DownloadParam(uploaded.url + "?v=2", "", dir.absolutePath))
        runBlocking { task.suspendStart() }
        assertTrue(task.isSucceed())
        assertEquals(uploaded.fileId, task.file()!!.name)
        assertArrayEquals(bytes, task.file()!!.readBytes())
        // Only the finished file is left in the folder, with no leftover temporary file.
        assertEquals(listOf(uploaded.fileId), dir.list()!!.toList())

        // An object that was never uploaded, under the same user's gift folder.
        val missing = download(kotlinx.coroutines.GlobalScope, DownloadParam("${backend.store.oss.endpoint}/picapica/gift/$id/none.mp4", "", dir.absolutePath))
        runBlocking { missing.suspendStart() }
        assertTrue(missing.isFailed())
        assertNull(missing.file())
        // A failed download leaves no file behind.
        assertFalse(File(dir, "none.mp4").exists())
    }
}
