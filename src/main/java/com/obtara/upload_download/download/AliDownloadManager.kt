/*
 * Downloads files from Alibaba Cloud OSS with resume support, with a single shared instance.
 * addTask drops duplicates and queues the task. While fewer than maxTaskCount drain jobs are
 * counted, it hands a job to the thread pool, and that job launches one IO coroutine per queued
 * task. Each coroutine gets an STS token, builds a client and reads the remaining size with a
 * ranged GET. It then runs a resumable download that saves checkpoints and reports progress to the
 * task's listener on the main thread. The tasks set, the listener map and the handle map are
 * shared with pause, cancel and resume, which stop the running request through its handle.
 */
package com.obtara.upload_download.download

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.Range
import com.alibaba.sdk.android.oss.model.ResumableDownloadRequest
import com.alibaba.sdk.android.oss.model.ResumableDownloadResult
import com.orhanobut.logger.Logger
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.FileUtils
import com.obtara.common.utils.MD5Utils
import com.obtara.upload_download.TaskState
import com.obtara.upload_download.api.TokenApi
import com.obtara.upload_download.bean.TokenBean

import java.io.File
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc 阿里下载管理者
 */
class AliDownloadManager private constructor(private val maxTaskCount: Int = 2) {

    /**
     * Passed to the client configuration as the user agent mark in init.
     */
    private val AGENT = "android"

    /**
     * Guarded by synchronizing on itself; a task leaves it through removeTask, after which the
     * same task can be added again.
     */
    private val tasks = LinkedHashSet<DownloadTask>()
    /**
     * Holds the running resumable-download handle per task so pause and cancel can stop it;
     * entries are written in download and removed only in cancelTask.
     */
    private val ossAsyncTaskList =
        ConcurrentHashMap<DownloadTask, OSSAsyncTask<ResumableDownloadResult>>()
    /**
     * One callback per task; once removed, notifications for that task are skipped.
     */
    private val listeners = ConcurrentHashMap<DownloadTask, (DownloadTask) -> Unit>()

    /**
     * 任务队列
     */
    private val queue = LinkedBlockingQueue<DownloadTask>()

    /**
     * 正在运行中的任务数
     */
    private var runningCount = 0
    /**
     * Pool jobs only drain the queue and launch coroutines; the downloads themselves run in
     * coroutines on scope.
     */
    private val executor = Executors.newFixedThreadPool(maxTaskCount)
    private val scope = CoroutineScope(Dispatchers.IO)
    private val conf = ClientConfiguration()

    /**
     * Every client built in createClient receives this same configuration.
     */
    init {
        // 设置全局OSS Client ClientConfiguration配置信息
        // 连接超时15秒。
        conf.connectionTimeout = 15 * 1000
        // socket超时15秒。
        conf.socketTimeout = 15 * 1000
        // 最大并发请求数。
        conf.maxConcurrentRequest = maxTaskCount
        // 失败后最大重试次数2次。
        conf.maxErrorRetry = 2
        // 开启HttpDNS。
        conf.isHttpDnsEnable = true
        conf.setUserAgentMark(AGENT)
    }

    companion object {

        private const val TAG = "AliDownloadManager"

        @JvmStatic
        fun getInstance(): AliDownloadManager {
            return IDownloadManager.sManager
        }
    }

    /**
     * Holder object whose field is created on first access to getInstance, with the default
     * maxTaskCount of 2.
     */
    private object IDownloadManager {
        val sManager = AliDownloadManager()
    }


    /**
     * 添加一个下载任务
     * @param task
     */
    fun addTask(task: DownloadTask) {
        // 去重
        synchronized(tasks) {
            // Repeated adds of a task that is still registered are ignored, so it is not queued
            // twice.
            if (tasks.contains(task)) return
            tasks.add(task)
        }
        // LinkedBlockingQueue here has no capacity bound, so put does not wait.
        queue.put(task)
        // When the limit is reached, no new job is submitted and the task stays in the queue.
        if (runningCount < maxTaskCount) {
            // 初始化下载
            executor.execute {
                runningCount++
                processQueue()
                runningCount--
            }
        }
    }

    /**
     * 从等待队列中取任务执行
     */
    private fun processQueue() {
        // Each task only launches a coroutine, so the loop does not wait for downloads to finish.
        while (!queue.isEmpty()) {
            val task = queue.take()
            scope.launch {
                download(task)
            }
        }
    }

    /**
     * 下载
     * @param task
     */
    private suspend fun download(task: DownloadTask) {
        // 1.获取凭证
        Logger.t(TAG).i("Ali download start.")
        // Listener updates are switched to the main thread.
        withContext(Dispatchers.Main) {
            task.state = TaskState.PROGRESSING
            listeners[task]?.invoke(task)
        }
        // Any exception while fetching the token is treated like a missing token.
        val tokenBean = try {
            TokenApi.getToken(task.module)
        } catch (e: Exception) {
            null
        }
        if (tokenBean == null) {
            withContext(Dispatchers.Main) {
                task.state = TaskState.FAILED
                listeners[task]?.invoke(task)
                // The listener sees FAILED before it is removed along with the task.
                removeTask(task)
                // 任务失败, 当前运行任务数-1
                runningCount--
                Logger.t(TAG).e("Download failed, get oss token failed.")
            }
            return
        }
        val file = File(task.filePath)
        // 2.创建OssClient;
        val oss = createClient(tokenBean)
        // 3.获取源对象: 文件前缀 + 文件id
        val fileName = tokenBean.filePrefix + task.fileId
        // The object key is the token's filePrefix followed by the fileId.
        val getObjectRequest = GetObjectRequest(tokenBean.bucket, fileName)
        // 设置读取的范围, 从指定的下载位置读到结尾
        getObjectRequest.range = Range(task.progress, -1L)
        // 4.获取下载文件大小
        val getObjectResult = oss.getObject(getObjectRequest)
        withContext(Dispatchers.Main) {
            // Example: with progress 1000 and a 5000-byte object, the range returns 4000 bytes, so
            // total = 1000 + 4000 = 5000.
            task.total = task.progress + getObjectResult.metadata.contentLength
            task.state = TaskState.PROGRESSING
            listeners[task]?.invoke(task)
        }
        // 5.创建一个可断点续传的下载请求
        val resumableDownloadRequest =
            ResumableDownloadRequest(tokenBean.bucket, fileName, file.path)
        // 设置分片大小为256KB
        resumableDownloadRequest.partSize = 256 * 1024L
        // 保存断点文件到指定路径
        resumableDownloadRequest.setEnableCheckPoint(true)
        // The directory name is the MD5 of fileId under the app's external files dir, so the same
        // fileId reuses the same checkpoint.
        resumableDownloadRequest.checkPointFilePath = getCheckpointDir(task)
        // 异步获取当前下载进度
        resumableDownloadRequest.progressListener =
            OSSProgressCallback<ResumableDownloadRequest> { _, currentSize, totalSize ->
                task.state = TaskState.PROGRESSING
                // Runs on an SDK callback thread; fields are updated here and the listener call is
                // posted via notifyOnMain.
                task.progress = currentSize
                task.total = totalSize
                notifyOnMain(task)
                Logger.t(TAG).i("Download progress. progress: ${task.progress}")
            }
        // 异步发送下载任务
        val resumableTask = oss.asyncResumableDownload(
            resumableDownloadRequest,
            object :
                OSSCompletedCallback<ResumableDownloadRequest, ResumableDownloadResult> {
                override fun onSuccess(
                    request: ResumableDownloadRequest?,
                    result: ResumableDownloadResult?
                ) {
                    // notifyOnMain captures the listener before removeTask drops it, so COMPLETED
                    // is still delivered.
                    task.state = TaskState.COMPLETED
                    notifyOnMain(task)
                    removeTask(task)
                    deleteCheckpointDir(task)
                    Logger.t(TAG).i("Download succeed")
                }

                override fun onFailure(
                    request: ResumableDownloadRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Only one of the two exceptions is printed, with the client exception taking
                    // precedence.
                    if (clientExcepion != null) {
                        // 请求异常
                        clientExcepion.printStackTrace()
                    } else {
                        // 服务异常
                        serviceException?.printStackTrace()
                    }

                    // 下载失败，把该任务从队列里移除
                    if (clientExcepion?.isCanceledException == true) {
                        //手动取消状态
                        if (task.state != TaskState.PAUSED) task.state = TaskState.CANCELED
                        // A task paused first keeps PAUSED; if pauseTask or cancelTask already
                        // removed the listener, nothing is notified.
                        notifyOnMain(task)
                        removeTask(task)
                        Logger.t(TAG).e("Download failed, error message: cancel")
                        return
                    } else {
                        // 下载失败
                        task.state = TaskState.FAILED
                        // Unlike success, the checkpoint is kept, and resumeTask accepts FAILED,
                        // so a retry continues from the checkpoint.
                        notifyOnMain(task)
                        removeTask(task)
                        Logger.t(TAG).e("Download failed, error message: ${clientExcepion?.message}")
                    }

                }
            })
        // Stored only after the async start, so pause or cancel called earlier finds no handle to
        // stop.
        ossAsyncTaskList[task] = resumableTask
        // 等待任务执行结束
        resumableTask.waitUntilFinished()
    }

    private fun notifyOnMain(task: DownloadTask) {
        // The listener is read now, not when the posted block runs.
        val listener = listeners[task] ?: return
        scope.launch(Dispatchers.Main) { listener.invoke(task) }
    }

    /**
     * Same path as deleteCheckpointDir computes; the directory is created if it does not exist.
     */
    private fun getCheckpointDir(task: DownloadTask): String {
        val md5 = MD5Utils.md5(task.fileId)
        val checkPointDir: String =
            BaseUtil.getApp().getExternalFilesDir(null).toString() + File.separator + md5
        FileUtils.createOrExistsDir(checkPointDir)
        return checkPointDir
    }

    private fun deleteCheckpointDir(task: DownloadTask) {
        // 删除保存断点的目录文件夹
        val checkpointDirPath: String =
            BaseUtil.getApp().getExternalFilesDir(null).toString() + File.separator + MD5Utils.md5(
                task.fileId
            )
        FileUtils.delete(checkpointDirPath)
    }

    /**
     * 取消任务时删除下载临时的文件
     */
    private fun deleteDownloadTmpFile(task: DownloadTask) {
        // Example: filePath "/d/a.zip" deletes "/d/a.zip.tmp".
        FileUtils.delete("${task.filePath}.tmp")
    }

    /**
     * A new client is built per download from the STS fields of the token.
     */
    private fun createClient(tokenBean: TokenBean): OSSClient {
        // 使用STS临时凭证创建认证提供者
        val credentialProvider: OSSCredentialProvider =
            OSSStsTokenCredentialProvider(
                tokenBean.accessKeyId, tokenBean.accessKeySecret,
                tokenBean.securityToken
            )
        // 创建OSSClient实例。
        return OSSClient(BaseUtil.getApp(), tokenBean.endpoint, credentialProvider, conf);
    }

    /**
     * 移除一个下载任务
     * @param task
     */
    fun removeTask(task: DownloadTask) {
        synchronized(tasks) { tasks.remove(task) }
        // 移除下载的回调
        listeners.remove(task)
    }

    /**
     * 取消一个下载任务
     * @param task
     */
    fun cancelTask(task: DownloadTask) {
        // Removes the task if it is still waiting so it never starts.
        queue.remove(task)
        val asyncTask = ossAsyncTaskList[task]
        if (asyncTask != null) {
            // 取消后会在onFailure中收到canceledException
            asyncTask.cancel()
        }
        // Set without calling the listener, which removeTask drops next.
        task.state = TaskState.CANCELED
        removeTask(task)
        // This is the only place a handle entry is removed.
        ossAsyncTaskList.remove(task)
        // 删除保存断点的目录文件夹
        deleteCheckpointDir(task)
        deleteDownloadTmpFile(task)

    }

    /**
     * 暂停一个下载任务
     * @param task
     */
    fun pauseTask(task: DownloadTask) {
        queue.remove(task)
        // 停止任务
        val asyncTask = ossAsyncTaskList[task]
        if (asyncTask != null) {
            // 取消后会在onFailure中收到canceledException
            asyncTask.cancel()
        }
        // Example: a 3 MB file on disk sets progress = total = 3 MB, so the next download requests
        // the range from 3 MB to the end.
        val file = File(task.filePath)
        if (file.exists()) {
            // 重新指定total,progress
            task.total = file.length()
            task.progress = file.length()
        }
        task.state = TaskState.PAUSED
        // Called on the caller's thread, then the listener is removed, so it must be registered
        // again before resuming to get updates.
        listeners[task]?.invoke(task)
        removeProgressListener(task)
        removeTask(task)
    }

    /**
     * 恢复一个下载任务
     * @param task
     */
    fun resumeTask(task: DownloadTask) {
        // Only FAILED or PAUSED tasks are re-queued, as PENDING through addTask.
        if (task.state == TaskState.FAILED || task.state == TaskState.PAUSED) {
            task.state = TaskState.PENDING
            this.addTask(task)
        }
    }

    /**
     * 暂停全部任务
     */
    fun pauseAllTasks() {
        // pauseTask会从tasks中移除任务, 因此遍历副本
        val loopTask = synchronized(tasks) { tasks.toList() }
        // pauseTask is applied to each task in the copy.
        for (task in loopTask) {
            pauseTask(task)
        }
    }

    /**
     * 恢复全部任务
     */
    fun resumeAllTasks() {
        // Handle keys include every task that has started and was not canceled; resumeTask skips
        // those not FAILED or PAUSED.
        val loopTask = ossAsyncTaskList.keys.toList()
        for (task in loopTask) {
            resumeTask(task)
        }
    }

    /**
     * 添加进度或结束回调, 添加相同的DownloadTask只保留最后一个
     * @param task
     * @param listener
     */
    fun addProgressListener(task: DownloadTask, listener: (DownloadTask) -> Unit) {
        // A later listener for the same task replaces the earlier one.
        listeners[task] = listener
    }

    /**
     * 移除进度或结束回调
     * @param task
     */
    fun removeProgressListener(task: DownloadTask) {
        listeners.remove(task)
    }

}
