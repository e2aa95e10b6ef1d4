package com.obtara.download.core

import com.obtara.download.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * One file to fetch. The body goes to a ".tmp" file beside the target, which is renamed into place
 * only when complete, so a half-written file never counts as downloaded.
 */
class DownloadTask(
    val coroutineScope: CoroutineScope,
    val param: DownloadParam,
    val config: DownloadConfig
) {
    enum class State { WAITING, DOWNLOADING, SUCCEED, FAILED }

    @Volatile
    var state: State = State.WAITING
        private set

    private val lock = Mutex()

    fun isSucceed() = state == State.SUCCEED

    fun isFailed() = state == State.FAILED

    /** The downloaded file, once there. */
    fun file(): File? = param.file().takeIf { isSucceed() && it.exists() }

    /**
     * Fetches the file, or waits for the transfer another caller started. A file already complete
     * is not fetched again. An answer other than 2xx leaves the task failed; an I/O error fails it
     * and is thrown on.
     */
    suspend fun suspendStart() = lock.withLock {
        if (isSucceed() && param.file().exists()) return@withLock
        val target = param.file()
        if (target.exists()) {
            state = State.SUCCEED
            return@withLock
        }
        state = State.DOWNLOADING
        withContext(Dispatchers.IO) {
            val temp = File(target.path + ".tmp")
            try {
                target.parentFile?.mkdirs()
                val request = Request.Builder().url(param.url).build()
                config.httpClientFactory.create().newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        "download ${param.url} answered ${response.code}".log()
                        state = State.FAILED
                        return@withContext
                    }
                    temp.outputStream().use { out -> body.byteStream().copyTo(out) }
                }
                if (!temp.renameTo(target)) throw IOException("can't move ${temp.name} to ${target.path}")
                state = State.SUCCEED
            } catch (e: IOException) {
                temp.delete()
                state = State.FAILED
                throw e
            }
        }
    }

    /** Drops the task from its manager, and with [deleteFile] the file it fetched. */
    fun remove(deleteFile: Boolean = false) {
        config.taskManager.remove(this)
        if (deleteFile) param.file().delete()
    }
}
