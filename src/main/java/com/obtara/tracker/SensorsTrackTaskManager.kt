/*
 * Runs tracking tasks one at a time, in submission order, on one lazily created thread backed by
 * an unbounded queue. With a core size of 0, the thread ends after 30 idle seconds.
 */
package com.obtara.tracker

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object SensorsTrackTaskManager {

    private val singleExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            0, 1, 30L, TimeUnit.SECONDS,
            LinkedBlockingQueue()) { Thread(it, "SensorsSingleWorkerScheduler") }
    }

    fun enqueueTask(runnable: Runnable) {
        singleExecutor.execute(runnable)
    }
}
