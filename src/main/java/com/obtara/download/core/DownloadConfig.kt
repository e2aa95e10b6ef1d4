/*
 * DefaultTaskManager keeps one task per tag in a ConcurrentHashMap. DefaultHttpClientFactory
 * shares one OkHttpClient among all tasks, made lazily on the first create.
 */
package com.obtara.download.core

import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient

/** Keeps the tasks by tag: [add] answers the task already kept for the same tag. */
interface TaskManager {
    fun add(task: DownloadTask): DownloadTask

    fun remove(task: DownloadTask)
}

/** Makes the HTTP client a task downloads with. */
interface HttpClientFactory {
    fun create(): OkHttpClient
}

object DefaultTaskManager : TaskManager {
    private val tasks = ConcurrentHashMap<String, DownloadTask>()

    /**
     * putIfAbsent answers the task already under the tag, so a second add for the same URL answers
     * the first task and the new one is not kept.
     */
    override fun add(task: DownloadTask): DownloadTask = tasks.putIfAbsent(task.param.tag(), task) ?: task

    override fun remove(task: DownloadTask) {
        // The task is removed only when the tag still maps to this very task, so a stale task
        // cannot drop a newer one.
        tasks.remove(task.param.tag(), task)
    }
}

object DefaultHttpClientFactory : HttpClientFactory {
    private val client by lazy { OkHttpClient() }

    override fun create(): OkHttpClient = client
}

/** How tasks are kept and which HTTP client they use. */
class DownloadConfig(
    val taskManager: TaskManager = DefaultTaskManager,
    val httpClientFactory: HttpClientFactory = DefaultHttpClientFactory,
)
