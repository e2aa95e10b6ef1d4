/*
 * Hosts a FlutterBoost page that lets the Flutter side ask for a local image and get back the
 * uploaded result. A ChooseImageEvent on the shared broadcast channel sets module and
 * maxSelectedSize and opens an options dialog, whose two callbacks check permissions and then
 * launch the picture selector for the camera or the gallery. The selector result comes back
 * through onActivityResult, which starts upload tasks in AliUploadManager; finished uploads are
 * turned into key/url maps and sent to Flutter through FlutterBoost. module and maxSelectedSize
 * are shared state written by the event handler and read later by the picker and upload steps, so
 * an event has to arrive before the dialog is used.
 */
package com.obtara.flutter

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.obtara.album.basic.PictureSelector
import com.obtara.album.engine.GlideEngine
import com.obtara.album.entity.LocalMedia
import com.obtara.album.interceptor.OnGridItemSelectScaleAnimImpl
import com.obtara.album.interceptor.OnPermissionDeniedImpl
import com.obtara.album.interceptor.OnSelectAnimImpl
import com.obtara.album.interceptor.OnSelectLimitTipsImpl
import com.obtara.base.R
import com.obtara.base.helper.PictureHelper
import com.obtara.base.permission.PermissionConfig
import com.obtara.base.permission.PermissionsChecker
import com.obtara.common.event.EventScope
import com.obtara.common.event.broadcastChannel
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ResourceUtils
import com.obtara.flutter.bean.PictureBean
import com.obtara.flutter.dialog.PhotoOptionsDialog
import com.obtara.flutter.event.ChooseImageEvent
import com.obtara.upload_download.TaskState
import com.obtara.upload_download.upload.AliUploadManager
import com.obtara.upload_download.upload.UploadTask
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * 自定义的Flutter页面，用于处理Flutter与Android双向通信、自定义Flutter页面UI相关配置等
 */
class FlutterCustomActivity : FlutterBoostActivity() {

    /**
     * 拍照
     */
    val REQUEST_CODE_TAKE_PHOTO = 1001

    /**
     * 选择图片
     */
    val REQUEST_CODE_CHOOSE_PHOTO = 1002

    /**
     * [module]和[maxSelectedSize]从Flutter接收得到，因此这两个参数的默认值需正常给出default
     */
    private var module: String = ""

    /**
     * A value above 1 switches the gallery to multi-select with this cap; 1 or less means a single
     * choice.
     */
    private var maxSelectedSize = 1

    private val loadDialog by lazy { BubbleDialog(this, "") }

    /**
     * Created lazily, on first show, with its two callbacks wired to the camera and gallery flows.
     */
    private val choosePhotoDialog by lazy {
        PhotoOptionsDialog(this).apply {
            onTakePhoto = {
                toTakePhoto()
            }
            onChooseGallery = {
                toGallery()
            }
        }
    }

    /**
     * 从相册选择图片
     */
    private fun toGallery() {
        val permissions = PermissionsChecker.storagePermission
        if (!PermissionsChecker.hasPermission(this, permissions)) {
            val config = PermissionConfig().apply {
                inShowTipsDialog = true
                description = ResourceUtils.getString(R.string.permission_storage_to_upload)
            }
            // Passes itself as the callback, so once the callback runs the flow starts again at
            // the permission check.
            PermissionsChecker.requestPermissions(this, permissions, config) {
                toGallery()
            }
            return
        }
        // 1：仅图片
        val selector = PictureSelector.create(this)
            .openGallery(1)
            .setSelectorUIStyle(PictureHelper.selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setVideoPlayerEngine(null)
            .setSelectLimitTipsListener(OnSelectLimitTipsImpl())
            .setPermissionDeniedListener(OnPermissionDeniedImpl())
            .isPageSyncAlbumCount(true)
            .isPageStrategy(true)
            .isDisplayCamera(false)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .setGridItemSelectAnimListener(OnGridItemSelectScaleAnimImpl())
            .setSelectAnimListener(OnSelectAnimImpl())
            .isMaxSelectEnabledMask(true)

        // 选择模式：2为多选，1为单选
        if (maxSelectedSize > 1) {
            // For example, maxSelectedSize 4 gives multi-select capped at 4, while 1 keeps single
            // mode and no cap is set.
            selector.setMaxSelectNum(maxSelectedSize)
                .setSelectionMode(2)
        } else {
            selector.setSelectionMode(1)
        }
        selector.forResult(REQUEST_CODE_CHOOSE_PHOTO)
        // The dialog is dismissed only after the selector is launched; the permission branch
        // returns early and leaves it open.
        choosePhotoDialog.dismiss()
    }

    /**
     * 拍照
     */
    private fun toTakePhoto() {
        val permissions = PermissionsChecker.cameraPermission
        if (!PermissionsChecker.hasPermission(this, permissions)) {
            val config = PermissionConfig().apply {
                inShowTipsDialog = true
                description = ResourceUtils.getString(R.string.permission_camera_to_upload)
            }
            // Same retry pattern as the gallery flow, using the camera permission and its own
            // prompt text.
            PermissionsChecker.requestPermissions(this, permissions, config) {
                toTakePhoto()
            }
            return
        }

        // 1：仅图片
        PictureSelector.create(this)
            .openCamera(1)
            .setSelectLimitTipsListener(OnSelectLimitTipsImpl())
            .setOutputCameraDir(PictureHelper.getTakePhotoPath())
            .setCropEngine(PictureHelper.cropEngine)
            .forResultActivity(REQUEST_CODE_TAKE_PHOTO)
        choosePhotoDialog.dismiss()
    }

    /**
     * 选择结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList = PictureSelector.obtainSelectorList(data)
        if (selectList.isNotEmpty()) {
            val localMediaList = PictureSelector.obtainSelectorList(data)
            if (REQUEST_CODE_TAKE_PHOTO == requestCode) {
                // Only the first item is used, through its cropped path, because the camera flow
                // goes through the crop engine.
                val cutPath = localMediaList[0].cutPath
                uploadAvatar(cutPath)
            } else if (REQUEST_CODE_CHOOSE_PHOTO == requestCode) {
                // Every selected item is uploaded, and the results are sent back together once all
                // of them complete.
                uploadImage(localMediaList)
            }
        }
    }

    /**
     * 上传头像（拍照裁剪后的图片）
     */
    private fun uploadAvatar(path: String) {
        loadDialog.show()
        // Uploaded under the module most recently received from Flutter.
        val task = UploadTask(module, path)
        AliUploadManager.getInstance().apply {
            addTask(task)
            addProgressListener(task) { task ->
                when (task.state) {
                    TaskState.COMPLETED -> {
                        loadDialog.dismiss()
                        // Sends a one-item list, so Flutter gets the same payload shape as a
                        // multi-image upload.
                        val pictureList = listOf(PictureBean(task.fileId, task.url, task.filePath))
                        sendPhotoToFlutter(getPictureListMap(pictureList))
                    }
                    // On cancel or failure only the spinner is hidden, and Flutter receives
                    // nothing.
                    TaskState.CANCELED, TaskState.FAILED -> {
                        loadDialog.dismiss()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * 设置页面为竖屏模式（Android 8.0除外），并设置状态栏、导航栏颜色
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The check is an equality test, so only API level 26 keeps the default orientation; API
        // 27 and above are still locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        window.apply {
            // Without this flag the status bar and navigation bar colours set below have no
            // effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = ResourceUtils.getColor(R.color.black)
            statusBarColor = ResourceUtils.getColor(R.color.color_242424)
        }
        registerChooseImageEvent()
    }

    /**
     * 注册接收到flutter选择图片事件后，处理相应事件。用于从Flutter侧调用前面提到的[toGallery]、[toTakePhoto]实现本地图片选择
     */
    private fun registerChooseImageEvent() {
        EventScope(this@FlutterCustomActivity, Lifecycle.Event.ON_DESTROY).launch {
            // consumeEach keeps reading events in this coroutine and cancels the subscription when
            // the loop ends or the coroutine is cancelled.
            broadcastChannel.openSubscription().consumeEach { filterableEvent ->
                val event = filterableEvent.event
                if (event is ChooseImageEvent) {
                    val chooseImageEvent = event
                    // The tag list is always empty, so the first condition holds and every
                    // ChooseImageEvent is handled whatever its tag.
                    val tags = arrayOf<String>()
                    if (tags.isEmpty() || tags.contains(filterableEvent.tag)) {
                        chooseNativeImage(chooseImageEvent.args)
                    }
                }
            }
        }
    }

    /**
     * 从Flutter接收传参中取得[module]、[maxSelectedSize]筛选类型、数量，用于之后的图片可筛选上传
     */
    private fun chooseNativeImage(args: Any?) {
        if (args is Map<*, *>) {
            val params = args as Map<String, *>
            // A missing or non-string module becomes an empty string.
            module = params["module"] as? String ?: ""
            val multiple = params["multiple"] as? String
            // For example, {"module":"avatar","multiple":"9"} sets module to avatar and the limit
            // to 9; a missing multiple gives 1.
            maxSelectedSize = if (TextUtils.isEmpty(multiple)) 1 else Integer.parseInt(multiple!!)
            // Without a module the values are still stored, but no dialog is shown.
            if (!TextUtils.isEmpty(module)) {
                choosePhotoDialog.show()
            }
        }
    }

    private fun sendPhotoToFlutter(pictureList: List<HashMap<String, String>>) {
        val args: HashMap<String, Any> = hashMapOf()
        // Flutter receives {"picaAction":"selectImage","data":[{key,url},...]} under the event
        // name eventToFlutter.
        args["picaAction"] = "selectImage"
        args["data"] = pictureList
        // Upload listeners call this method, so the send is posted to the main thread whatever
        // thread the listener runs on.
        runOnUiThread {
            // 发送事件给Flutter端
            FlutterBoost.instance().sendEventToFlutter("eventToFlutter", args)
        }
    }

    /**
     * 上传图片，全部上传成功后按选择顺序一次性通知flutter
     */
    private fun uploadImage(localMediaList: List<LocalMedia>) {
        loadDialog.show()
        // Counts completed uploads; failed or cancelled ones are not counted, so one failure means
        // Flutter is never notified for this batch.
        var numberOfGroups = 0
        val pictureList: ArrayList<PictureBean> = ArrayList()
        for (media in localMediaList) {
            val task = UploadTask(module, media.realPath)
            AliUploadManager.getInstance().apply {
                addTask(task)
                // Each task has its own listener, and all of them share the counter and the result
                // list captured here.
                addProgressListener(task) { task ->
                    when (task.state) {
                        TaskState.COMPLETED -> {
                            loadDialog.dismiss()
                            pictureList.add(PictureBean(task.fileId, task.url, task.filePath))
                            numberOfGroups++
                            // 全部上传成功后通知flutter
                            if (numberOfGroups == localMediaList.size) {
                                // Completion order can differ from selection order, so the results
                                // are sorted back before sending.
                                sendPhotoToFlutter(getPictureListMap(confirmOrder(localMediaList, pictureList)))
                            }
                        }
                        TaskState.CANCELED, TaskState.FAILED -> {
                            loadDialog.dismiss()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Rebuilds selection order by matching each selected item's realPath against the uploaded
     * beans, for example uploads finishing as [B, A] for the selection [A, B] come back as [A, B].
     */
    private fun confirmOrder(originList: List<LocalMedia>, pictureList: List<PictureBean>): List<PictureBean> {
        val sortList = mutableListOf<PictureBean>()
        for (media in originList) {
            for (pictureBean in pictureList) {
                if (media.realPath == pictureBean.realPath) {
                    sortList.add(pictureBean)
                }
            }
        }
        return sortList
    }

    /**
     * Keeps only key and url for each picture, in list order, and an empty input gives an empty
     * list.
     */
    private fun getPictureListMap(pictureList: List<PictureBean>): List<HashMap<String, String>> {
        val list = mutableListOf<HashMap<String, String>>()
        pictureList.forEach { pictureBean ->
            val data = hashMapOf<String, String>()
            data["key"] = pictureBean.key
            data["url"] = pictureBean.url
            list.add(data)
        }
        return list
    }
}
