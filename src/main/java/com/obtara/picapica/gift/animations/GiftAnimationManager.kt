/*
 * Queues gift MP4 animations for an alpha-video player attached to the given container,
 * downloading any missing file into the gift cache directory before it can play. play() either
 * queues a cached file at once or starts or joins one download per URL. A successful download
 * moves every waiting ID into the ordered ready map and calls startPlay(). startPlay() plays one
 * entry at a time, guarded by isPlaying, and the player's monitor callback clears that flag and
 * pulls the next entry. Downloads that throw go through DownloadErrorHandler, which retries once
 * for each waiting ID before dropping the URL.
 */
package com.obtara.picapica.gift.animations

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer
import com.obtara.base.bean.GiftAnimationConfigBean
import com.obtara.base.provider.IGiftService
import com.obtara.common.log.CommonLog
import com.obtara.common.utils.CacheManager
import com.obtara.download.download
import com.obtara.download.core.DownloadConfig
import com.obtara.download.core.DownloadParam
import com.obtara.download.core.DownloadTask
import com.obtara.download.core.HttpClientFactory
import com.obtara.download.core.TaskManager
import com.obtara.download.utils.getFileNameFromUrl
import com.obtara.download.utils.log
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * 礼物动效播放管理器
 *
 * @property lifecycleOwner 生命周期持有者，用于管理播放器和协程生命周期
 * @property container 播放器容器视图
 * @property callback 播放完成回调，返回当前播放的动画配置信息
 */
class GiftAnimationManager(
    private val lifecycleOwner: LifecycleOwner,
    container: ViewGroup,
    private val callback: ((GiftAnimationConfigBean) -> Unit)? = null
): IGiftService.AnimationPlayer {

    companion object {
        /** 播放器缩放模式：底部适配 */
        private const val PLAYER_SCALE_TYPE_BOTTOM_FIT = 4

        private const val TAG = "giftAnimation"
    }

    /** 播放器控制器，用于管理动画播放 */
    private val player: PlayerController

    /** 标记当前是否正在播放，防止连续播放冲突 */
    private var isPlaying = false

    /** 当前正在播放的动画配置：<动画ID, 动画URL, 本地文件名> */
    private var currentPlayingConfig: Triple<String, String, String>? = null

    /**
     * 准备就绪的资源映射
     * Key: 动画ID
     * Value: <动画ID, 动画URL, 本地文件名>
     */
    private val parparedResource = LinkedHashMap<String, Triple<String, String, String>>()

    /**
     * 正在下载的资源映射
     * Key：完整的url
     * Value: 动画ID列表
     */
    private val downloadingResource: ConcurrentHashMap<String, MutableList<String>> = ConcurrentHashMap()

    /** 重试下载资源映射,下载完成后删除 */
    private val retryResource: ConcurrentHashMap<String, MutableList<String>> = ConcurrentHashMap()

    /**
     * Every download config is given this manager, and the retry path looks old tasks up in it by
     * the URL string so it can remove them before downloading again.
     */
    private val taskManager = GiftTaskManager()

    /**
     * Each download config gets this factory, so gift downloads use its HTTP client settings.
     */
    private val giftDownloadFactory = GiftHttpDownloadFactory()

    init {
        // 1. 创建播放器配置
        val configuration = Configuration(container.context, lifecycleOwner)
        // The view type is set before PlayerController.get so the player is built with the GL
        // texture view for alpha video.
        configuration.alphaVideoViewType = AlphaVideoViewType.GL_TEXTURE_VIEW

        // 2. 初始化播放器并设置监听器
        player = PlayerController.get(configuration, DefaultSystemPlayer())
        player.setMonitor(object : IMonitor {
            override fun monitor(
                result: Boolean,
                playType: String,
                what: Int,
                extra: Int,
                errorInfo: String
            ) {
                // Work is launched in lifecycleScope, so after the lifecycle is destroyed the
                // scope is cancelled and no callback or next play happens.
                lifecycleOwner.lifecycleScope.launch {
                    // 播放结束回调
                    if (result) {
                        // currentPlayingConfig is not cleared here; the next startPlay()
                        // overwrites it, so the callback reports the animation that just ended.
                        currentPlayingConfig?.let {
                            callback?.invoke(GiftAnimationConfigBean(id = it.first, mp4Url = it.second))
                        }
                    } else {
                        // A failed playback is only logged, and the queue still advances below, so
                        // one bad file does not block later gifts.
                        CommonLog.e(TAG, "$playType|$what|$extra$errorInfo")
                    }
                    // 切换到主线程处理下一个动画
                    launch(Dispatchers.Main) {
                        // The flag must be reset before startPlay(), which returns at once while
                        // isPlaying is true, or the queue would stall.
                        isPlaying = false
                        startPlay()
                    }
                }
            }
        })

        player.attachAlphaView(container)
    }

    /**
     * 播放礼物动画的主入口
     * 处理资源下载和播放管理，支持队列播放和并发下载控制
     */
    override fun play(config: GiftAnimationConfigBean) {
        // 参数校验：确保动画URL有效
        if (config.mp4Url.isNullOrBlank()) return

        // 确保动画ID有效，没有ID则使用时间戳生成
        val id = if (config.id.isNullOrBlank()) System.currentTimeMillis().toString() else config.id as String
        val mp4Url = config.mp4Url
        // The URL was checked non-blank above, so the !! holds, and the cache file name comes from
        // the URL, so the same URL always maps to the same cached file.
        val mp4Name = getFileNameFromUrl(mp4Url!!)

        // 检查文件是否已存在（缓存命中）
        val file = File(CacheManager.CACHE_DIR_GIFT_MP4 + mp4Name)
        // On a cache hit no download is made; putting an existing ID again replaces its value but
        // keeps its place in the LinkedHashMap order.
        if (file.exists()) {
            // 文件已存在，直接加入播放队列
            parparedResource[id] = Triple(id, mp4Url, mp4Name)
            startPlay() // 尝试开始播放
            return
        }

        // 防止重复下载：如果该资源正在下载中，只记录动画ID
        if (downloadingResource.containsKey(mp4Url)) {
            // 将此动画ID加入等待列表
            downloadingResource[mp4Url]?.add(id)
            // 支持自动重试
            retryResource[mp4Url]?.add(id)
            // A second request for a URL already downloading adds its ID to both lists, e.g.
            // downloading = [a, b], retry = [a, b], so both IDs play when the file arrives.
            return
        }

        // 初始化下载和重试记录
        downloadingResource[mp4Url] = mutableListOf(id)
        // 支持自动重试
        retryResource[mp4Url] = mutableListOf(id)

        // 开始下载资源
        performDownload(mp4Url, id, DownloadErrorHandler(mp4Url) { giftMp4Url, handler ->
            retryResource[giftMp4Url]?.removeFirst() // 移除重试列表中的一个
            // 判断是否需要继续重试
            if (retryResource[giftMp4Url].isNullOrEmpty()) {
                // The retry list holds one entry per requesting ID: for [a, b, c], the failures
                // remove a and b and retry each time, and the third failure empties it, giving
                // three attempts in all.
                clearDownloadInfo(giftMp4Url)
                // The stored task is removed from the map and also removed through the download
                // library before giving up.
                taskManager.remove(giftMp4Url)?.remove(true)
                CommonLog.e(TAG, "重试次数用尽，完全下载失败$giftMp4Url")
                return@DownloadErrorHandler
            } else {
                // 清理原任务并重新下载
                val oldTask = taskManager.remove(giftMp4Url)
                oldTask?.remove(true)
                // The next retry reuses the same handler, so it keeps counting down the same list.
                retryResource[giftMp4Url]?.firstOrNull()?.let { retryId ->
                    performDownload(giftMp4Url, retryId, handler)
                }
            }
        })
    }

    /**
     * 启动播放下一个准备好的动画
     * 实现队列播放机制，保证动画按顺序播放
     */
    private fun startPlay() {
        // 如果当前正在播放，等待播放结束
        if (isPlaying) return

        // 从准备队列中获取第一个动画
        val firstKey = parparedResource.keys.firstOrNull() ?: return
        // The first key is the oldest insertion, so animations play in the order they became
        // ready.
        val value = parparedResource.remove(firstKey) ?: return

        // 标记开始播放并记录当前配置
        isPlaying = true
        // The config is kept so the monitor callback can report which animation finished.
        currentPlayingConfig = value

        // 构建播放数据源并开始播放
        val dataSource = DataSource()
            .setBaseDir(CacheManager.CACHE_DIR_GIFT_MP4)        // 设置基础目录
            .setPortraitPath(value.third, PLAYER_SCALE_TYPE_BOTTOM_FIT)    // 设置竖屏路径
            .setLandscapePath(value.third, PLAYER_SCALE_TYPE_BOTTOM_FIT)   // 设置横屏路径
            .setLooping(false)                                  // 不循环播放
        // The same file name in the base directory is used for both orientations, with the
        // bottom-fit scale mode.
        player.start(dataSource)
    }

    /**
     * 执行文件下载操作
     * 负责实际的网络请求和下载管理
     *
     * @param url 下载地址
     * @param id 动画ID，用于回调时识别
     * @param handler 错误处理器
     */
    private fun performDownload(
        url: String, id: String,
        handler: DownloadErrorHandler
    ) {
        // The handler sits on the outer coroutine; an exception in the inner IO launch cancels
        // this parent and reaches the handler, which starts the retry path.
        lifecycleOwner.lifecycleScope.launch(handler) {
            // 在IO线程执行下载
            launch(Dispatchers.IO) {
                // 使用下载库创建任务
                val downloadTask = download(
                    this,
                    DownloadParam(url, "", CacheManager.CACHE_DIR_GIFT_MP4),
                    DownloadConfig(taskManager = taskManager, httpClientFactory = giftDownloadFactory)
                )

                // 启动下载任务
                downloadTask.suspendStart()

                // Success hops to Main before changing parparedResource, a plain LinkedHashMap,
                // and isPlaying, both of which startPlay() also uses.
                if (downloadTask.isSucceed()) {
                    // 下载成功
                    launch(Dispatchers.Main) {
                        downloadTask.file()?.let { file ->
                            // 将所有等待的动画ID加入播放队列
                            downloadingResource[url]?.run {
                                for (valueId in this) {
                                    // 创建播放配置并加入队列
                                    val value = Triple(valueId, url, file.name)
                                    // Every waiting ID gets its own queue entry pointing at the
                                    // same downloaded file.
                                    parparedResource[valueId] = value
                                }
                            }
                            // 清理下载记录
                            clearDownloadInfo(url)
                            // 尝试播放
                            startPlay()
                        }
                    }
                } else if (downloadTask.isFailed()) {
                    // 下载失败，清理资源
                    val sizee = downloadingResource[url]?.size
                    // The waiting count is read before clearDownloadInfo removes it.
                    CommonLog.e(TAG, "任务失败，清除下载资源$url 对应下载任务个数$sizee")
                    // This non-throwing failure path removes the task and records without
                    // retrying; only exceptions reach DownloadErrorHandler.
                    downloadTask.remove(true)
                    clearDownloadInfo(url)
                }
            }
        }
    }

    /**
     * 清理下载相关的缓存记录
     */
    private fun clearDownloadInfo(url: String) {
        // Both records are dropped, so a later play() of this URL starts a new download.
        downloadingResource.remove(url)
        retryResource.remove(url)
    }

    /**
     * 下载错误处理器
     * 处理协程中的异常，支持重试机制
     */
    internal class DownloadErrorHandler(
        private val giftMp4Url: String,
        private val errorAction: (String, DownloadErrorHandler) -> Unit
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // 提取文件名用于日志
            val string = giftMp4Url.split("/").lastOrNull()
            // Only the last path segment of the URL is logged with the message.
            CommonLog.e(TAG, "下载失败:$string${exception.message}")
            // 记录异常详情
            exception.log()
            // 触发重试机制
            errorAction.invoke(giftMp4Url, this)
        }
    }

    /**
     * Holds download tasks keyed by their param tag; the retry logic in play() relies on removing
     * a task by string.
     */
    internal class GiftTaskManager : TaskManager {
        private val taskMap = ConcurrentHashMap<String, DownloadTask>()

        override fun add(task: DownloadTask): DownloadTask {
            // A task whose tag is already present is not stored, and the existing task is
            // returned, so duplicate adds reuse the first task.
            if (taskMap[task.param.tag()] == null) {
                taskMap[task.param.tag()] = task
            }
            return taskMap[task.param.tag()]!!
        }

        override fun remove(task: DownloadTask) {
            taskMap.remove(task.param.tag())
        }

        /**
         * The removed task is returned so the caller can also call remove on it.
         */
        fun remove(tag: String): DownloadTask? {
            return taskMap.remove(tag)
        }
    }

    internal class GiftHttpDownloadFactory: HttpClientFactory {
        override fun create(): OkHttpClient {
            // A new client is built on each call, limited to HTTP/1.1, with three-minute connect,
            // read and write timeouts and retry on connection failure.
            return OkHttpClient()
                .newBuilder()
                .protocols(listOf(Protocol.HTTP_1_1))
                .connectTimeout(3, TimeUnit.MINUTES)             //超时时间
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .build()
        }
    }
}
