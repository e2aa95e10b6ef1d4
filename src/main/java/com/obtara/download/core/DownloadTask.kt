/*
 * suspendStart runs under a Mutex, so starts of one task run one after another, and a later start
 * finds the finished file and succeeds at once. download runs on Dispatchers.IO: it sends a range
 * request from the .tmp length, streams the body into .tmp while publishing Downloading states,
 * checks the byte count and renames .tmp to the final name. remove takes the task out of the
 * TaskManager and can delete both files.
 */
package com.obtara.download.core

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * One download: the URL of [param] into `savePath/fileName`. The bytes go to a ".tmp" file beside
 * it, which a later start goes on from (an HTTP range request); the file appears only when complete.
 * A file already there counts as downloaded.
 */
class DownloadTask(
    val coroutineScope: CoroutineScope,
    val param: DownloadParam,
    val config: DownloadConfig = DownloadConfig(),
) {
    sealed class State {
        object None : State()
        /**
         * total is -1 while the length is unknown.
         */
        class Downloading(val downloaded: Long, val total: Long) : State()
        object Succeed : State()
        class Failed(val error: Throwable) : State()
    }

    private val stateFlow = MutableStateFlow<State>(State.None)
    private val mutex = Mutex()

    fun isSucceed() = stateFlow.value is State.Succeed

    fun isFailed() = stateFlow.value is State.Failed

    /** The downloaded file, or null while there is none. */
    fun file(): File? = File(param.savePath, param.fileName()).takeIf { it.isFile }

    private fun tmpFile() = File(param.savePath, param.fileName() + ".tmp")

    /**
     * Downloads and returns when done; the outcome is [isSucceed] / [isFailed] (an HTTP or I/O
     * error fails the task, it is not thrown).
     */
    suspend fun suspendStart() = mutex.withLock {
        if (file() != null) {
            stateFlow.value = State.Succeed
            return@withLock
        }
        stateFlow.value = State.Downloading(0, -1)
        stateFlow.value = try {
            withContext(Dispatchers.IO) { download() }
            State.Succeed
        } catch (e: IOException) {
            State.Failed(e)
        }
    }

    private suspend fun download() {
        val dir = File(param.savePath)
        // mkdirs answers false for a folder that already exists, and the isDirectory check lets
        // that case go on.
        if (!dir.mkdirs() && !dir.isDirectory) throw IOException("can't make folder $dir")
        val tmp = tmpFile()
        val offset = if (tmp.isFile) tmp.length() else 0L
        val request = Request.Builder().url(param.url).apply {
            if (offset > 0) header("Range", "bytes=$offset-")
        }.build()
        config.httpClientFactory.create().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${param.url}")
            // Bytes are appended only on a 206. A 200 to a range request carries the whole body,
            // so .tmp is overwritten from byte 0.
            val append = offset > 0 && response.code == 206
            val body = response.body ?: throw IOException("no body for ${param.url}")
            // For a 206 the body length is only what remains, so the offset is added. Offset 400
            // and contentLength 600 give total 1000, with done starting at 400.
            val total = if (body.contentLength() >= 0) body.contentLength() + (if (append) offset else 0) else -1L
            var done = if (append) offset else 0L
            body.byteStream().use { input ->
                FileOutputStream(tmp, append).use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        // Checked on every chunk, so cancelling the scope stops the copy between
                        // reads.
                        currentCoroutineContext().ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        stateFlow.value = State.Downloading(done, total)
                    }
                }
            }
            // A short body fails the task but keeps .tmp, so the next start resumes from its
            // length; an unknown length of -1 skips this check.
            if (total >= 0 && done != total) throw IOException("incomplete: $done of $total bytes")
        }
        if (!tmp.renameTo(File(param.savePath, param.fileName()))) throw IOException("can't name ${param.fileName()}")
    }

    /** Forgets it; with [deleteFile], also deletes its file and ".tmp" file. */
    fun remove(deleteFile: Boolean = true) {
        config.taskManager.remove(this)
        if (deleteFile) {
            tmpFile().delete()
            File(param.savePath, param.fileName()).delete()
        }
    }
}
