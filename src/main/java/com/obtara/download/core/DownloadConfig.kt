package com.obtara.download.core

import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

/** Where tasks are kept and how their HTTP client is made. */
class DownloadConfig(
    val taskManager: TaskManager = DefaultTaskManager,
    val httpClientFactory: HttpClientFactory = DefaultHttpClientFactory
)

/** Keeps the running tasks; add answers the task already kept for the same tag, if any. */
interface TaskManager {
    fun add(task: DownloadTask): DownloadTask
    fun remove(task: DownloadTask)
}

fun interface HttpClientFactory {
    fun create(): OkHttpClient
}

object DefaultTaskManager : TaskManager {
    private val tasks = ConcurrentHashMap<String, DownloadTask>()

    override fun add(task: DownloadTask): DownloadTask = tasks.putIfAbsent(task.param.tag(), task) ?: task

    override fun remove(task: DownloadTask) {
        tasks.remove(task.param.tag(), task)
    }
}

object DefaultHttpClientFactory : HttpClientFactory {
    private val client by lazy { OkHttpClient() }

    override fun create(): OkHttpClient = client
}
