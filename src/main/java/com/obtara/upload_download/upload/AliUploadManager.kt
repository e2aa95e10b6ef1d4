/*
 * Uploads local files to Alibaba Cloud OSS as resumable uploads and reports each task's state and
 * progress to a listener registered per task. addTask dedupes tasks through a synchronized set and
 * puts them on a blocking queue. A small fixed thread pool then drains the queue, launching one IO
 * coroutine per task. Each coroutine fetches an STS token, builds a client, and blocks until the
 * SDK calls back. The set, the listener map and the map of running SDK tasks are shared state;
 * removeTask must run on every terminal path so the same task can be added again on resume.
 */
package com.obtara.upload_download.upload

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.orhanobut.logger.Logger
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.FileUtils
import com.obtara.common.utils.MD5Utils
import com.obtara.upload_download.TaskState
import com.obtara.upload_download.api.TokenApi
import com.obtara.upload_download.bean.TokenBean
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A single instance is reached through getInstance, and maxTaskCount stays at its default of 2 for
 * it; that value sizes both the thread pool and the SDK's concurrent request limit.
 */
class AliUploadManager private constructor(private val maxTaskCount: Int = 2){
    private val tasks = mutableSetOf<UploadTask>()

    /**
     * Holds the SDK handle per task so pause and cancel can stop it. Entries stay after a pause,
     * which lets resumeAllTasks find paused tasks.
     */
    private val ossAsyncTaskList: ConcurrentHashMap<UploadTask, OSSAsyncTask<ResumableUploadResult>> = ConcurrentHashMap()
    // Callback to inform tasks that the progress has changed
    private val listeners = ConcurrentHashMap<UploadTask, (UploadTask) -> Unit>()

    private val queue = LinkedBlockingQueue<UploadTask>()

    private val executor = Executors.newFixedThreadPool(maxTaskCount)
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holder object, so the singleton is created only when getInstance is first called.
     */
    private object IUploadManager {
        val sManager = AliUploadManager()
    }
    companion object {
        private const val TAG = "AliUploadManager"
        private const val AGENT = "calf_android"

        @JvmStatic
        fun getInstance(): AliUploadManager {
            return IUploadManager.sManager
        }
    }

    private val conf = ClientConfiguration()

    init {
        conf.setConnectionTimeout(15 * 1000) // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(maxTaskCount); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        conf.setHttpDnsEnable(true) // 使用 HttpDns 绕过本地 DNS 进行解析获取对应的 IP 地址
        conf.setUserAgentMark(AGENT)
    }

    private var runningCount = 0

    /**
     * Adding a task already in the set does nothing, so a task is never queued twice. A drain job
     * is started only while fewer than maxTaskCount are counted as running.
     */
    fun addTask(task: UploadTask) {
        if (synchronized(tasks) { tasks.add(task) }) {
            queue.put(task)
            if (runningCount < maxTaskCount) {
                executor.execute {
                    runningCount++
                    processQueue()
                }
            }
        }
    }

    /**
     * Each launch returns at once, so one drain job empties the whole queue and the uploads run in
     * parallel on the IO dispatcher.
     */
    private fun processQueue() {
        while (queue.isNotEmpty()) {
            val task = queue.take()
            scope.launch {
                upload(task)
                // A finished upload frees a slot, so drain tasks queued in the meantime.
                if (queue.isNotEmpty() && runningCount < maxTaskCount && !executor.isShutdown) {
                    executor.execute {
                        runningCount++
                        processQueue()
                    }
                }
            }
        }
    }

    /**
     * Every path ends with runningCount decremented and removeTask called: in onSuccess, onFailure
     * or the token failure branch. waitUntilFinished keeps the coroutine alive until the SDK
     * callback has run.
     */
    private suspend fun upload(task: UploadTask) {
        Logger.t(TAG).i("Upload to ali start.")
        withContext(Dispatchers.Main) {
            task.state = TaskState.PROGRESSING
            listeners[task]?.invoke(task)
        }
        // get token
        val token = try {
            TokenApi.getToken(task.module)
        } catch (e: Exception) {
            null
        }
        if (token != null) {
            // The object name is the content MD5 plus the extension, so identical files map to the
            // same key. For example, a hash H of photo.jpg gives "H.jpg".
            val fileId = BinaryUtil.calculateMd5Str(task.filePath) + "." + FileUtils.getFileExtension(task.filePath)
            task.fileId = fileId

            val objectKey = token.filePrefix + fileId
            val ossCheckpointDir = getCheckpointDir(task)
            FileUtils.createOrExistsDir(ossCheckpointDir)


            // A fixed checkpoint directory per file lets the SDK resume from the parts it has
            // already uploaded.
            val rrq = ResumableUploadRequest(token.bucket, objectKey, task.filePath, ossCheckpointDir)

            // Sets the part size
            rrq.partSize = (256 * 1024).toLong()

            // Keep the uploaded parts when the upload is cancelled
            rrq.setDeleteUploadOnCancelling(false)

            // Set upload metadata
            val metadata = ObjectMetadata()
            metadata.setContentType(FileUtils.getContentType(task.filePath)) // Set the contentType
            rrq.setMetadata(metadata)

            // Unlike the start-of-upload notice, this callback is not switched to the main
            // dispatcher, so listeners run on whatever thread the SDK uses.
            rrq.setProgressCallback { _, currentSize, totalSize ->
                task.state = TaskState.PROGRESSING
                task.progress = currentSize
                task.total = totalSize
                listeners[task]?.invoke(task)
                Logger.t(TAG).i("Upload to ali progress. progress: ${task.progress}")
            }

            val ossAsyncTask = createClient(token).asyncResumableUpload(rrq, object : OSSCompletedCallback<ResumableUploadRequest?, ResumableUploadResult?> {
                override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                    task.state = TaskState.COMPLETED
                    task.url = token.domain + "/" + token.filePrefix + fileId
                    listeners[task]?.invoke(task)
                    removeTask(task)
                    runningCount--
                    Logger.t(TAG).i("Upload to ali succeed")
                }

                override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    if (clientException != null) {
                        clientException.printStackTrace()
                    } else {
                        serviceException?.printStackTrace()
                    }
                    runningCount--
                    if (clientException?.isCanceledException == true) {
                        if (task.state != TaskState.PAUSED) task.state = TaskState.CANCELED
                        listeners[task]?.invoke(task)
                        removeTask(task)
                        Logger.t(TAG).e("Upload failed, error message: cancel")
                    } else {
                        task.state = TaskState.FAILED
                        listeners[task]?.invoke(task)
                        removeTask(task)
                        Logger.t(TAG).e("Upload to ali failed, error message: ${clientException?.message}")
                    }
                }
            })

            task.state = TaskState.PROGRESSING
            ossAsyncTaskList[task] = ossAsyncTask
            ossAsyncTask.waitUntilFinished()
        } else {
            withContext(Dispatchers.Main) {
                task.state = TaskState.FAILED
                listeners[task]?.invoke(task)
                removeTask(task)
                runningCount--
                Logger.t(TAG).e("Upload failed, get oss token failed.")
            }
        }
    }

    /**
     * A new client is built for each upload because every token carries its own credentials and
     * endpoint, while the shared timeout and retry configuration is reused.
     */
    private fun createClient(tokenBean: TokenBean): OSSClient {
        val credentialProvider: OSSCredentialProvider =
            OSSStsTokenCredentialProvider(tokenBean.accessKeyId, tokenBean.accessKeySecret, tokenBean.securityToken)
        return OSSClient(BaseUtil.getApp(), tokenBean.endpoint, credentialProvider, conf)
    }

    private fun getCheckpointDir(task: UploadTask) : String {
        // The key falls back to the MD5 of the path string when hashing the file content returns
        // null. deleteCheckpointDir must derive the key the same way to find the directory.
        val key = MD5Utils.md5file(task.filePath) ?: MD5Utils.md5(task.filePath)
        val ossCheckpointDir = BaseUtil.getApp().getExternalFilesDir(null)?.toString() +
                File.separator + key
        FileUtils.createOrExistsDir(ossCheckpointDir)
        return ossCheckpointDir
    }

    private fun deleteCheckpointDir(task: UploadTask) {
        val key = MD5Utils.md5file(task.filePath) ?: MD5Utils.md5(task.filePath)
        val ossCheckpointDir = BaseUtil.getApp().getExternalFilesDir(null)?.toString() +
                File.separator + key
        FileUtils.delete(ossCheckpointDir)
    }

    /**
     * Removing the task from the set is what lets addTask accept it again later.
     */
    fun removeTask(task: UploadTask) {
        synchronized(tasks) { tasks.remove(task) }
        listeners.remove(task)
    }

    /**
     * Deleting the checkpoint means a later upload of the same file starts again from the first
     * part.
     */
    fun cancelTask(task: UploadTask) {
        queue.remove(task)
        ossAsyncTaskList[task]?.cancel()
        task.state = TaskState.CANCELED
        removeTask(task)
        ossAsyncTaskList.remove(task)
        deleteCheckpointDir(task)
    }

    /**
     * The checkpoint and the ossAsyncTaskList entry are kept, so resumeTask can continue from the
     * uploaded parts. The listener is told about PAUSED and is then dropped.
     */
    fun pauseTask(task: UploadTask) {
        queue.remove(task)
        ossAsyncTaskList[task]?.cancel()
        task.state = TaskState.PAUSED
        listeners[task]?.invoke(task)
        removeProgressListener(task)
        removeTask(task)
    }

    /**
     * Only FAILED or PAUSED tasks are requeued. A task already removed from the set passes the
     * duplicate check in addTask.
     */
    fun resumeTask(task: UploadTask) {
        if (task.state == TaskState.FAILED || task.state == TaskState.PAUSED) {
            task.state = TaskState.PENDING
            addTask(task)
        }
    }

    fun pauseAllTasks() {
        // pauseTask removes the task from the set, so iterate over a copy
        synchronized(tasks) { tasks.toList() }.forEach{ pauseTask(it) }
    }

    fun resumeAllTasks() {
        // The keys are copied before iterating. resumeTask skips every task that is not FAILED or
        // PAUSED.
        ossAsyncTaskList.keys.toList().forEach{ resumeTask(it) }
    }

    fun stopUpload() {
        // Uploads already running go on. The follow-up drain in processQueue checks isShutdown
        // before it schedules more work.
        executor.shutdown()
    }

    fun addProgressListener(task: UploadTask, listener: (UploadTask) -> Unit) {
        // One listener per task; registering again replaces the earlier one.
        listeners[task] = listener
    }

    fun removeProgressListener(task: UploadTask) {
        listeners.remove(task)
    }
}
