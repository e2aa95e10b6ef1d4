/*
 * Opens the album library's camera, gallery and preview screens for image uploads. Three private
 * style objects are built once and merged into selectorStyle, which both gallery entry points and
 * the crop engine read; the preview builds its own black style instead. Each camera and gallery
 * entry point first checks a permission. If the permission is missing, it requests it, passes a
 * callback that calls the same method again with the same arguments, and returns. Results come
 * back through the caller's ActivityResultLauncher. Taken photos and cropped output are written to
 * folders under the app's external files directory.
 */
package com.obtara.base.helper

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.obtara.album.R
import com.obtara.album.basic.PictureSelector
import com.obtara.album.config.SelectMimeType
import com.obtara.album.config.SelectModeConfig
import com.obtara.album.engine.GlideEngine
import com.obtara.album.engine.ImageFileCropEngine
import com.obtara.album.entity.LocalMedia
import com.obtara.album.interceptor.OnGridItemSelectScaleAnimImpl
import com.obtara.album.interceptor.OnPermissionDeniedImpl
import com.obtara.album.interceptor.OnSelectAnimImpl
import com.obtara.album.interceptor.OnSelectLimitTipsImpl
import com.obtara.album.interfaces.OnExternalPreviewEventListener
import com.obtara.album.style.BottomNavBarStyle
import com.obtara.album.style.PictureSelectorStyle
import com.obtara.album.style.SelectMainStyle
import com.obtara.album.style.TitleBarStyle
import com.obtara.album.ucrop.UCrop
import com.obtara.album.utils.StyleUtils
import com.obtara.base.permission.PermissionConfig
import com.obtara.base.permission.PermissionsChecker
import com.obtara.common.ext.dp
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.FileUtils
import com.obtara.common.utils.ResourceUtils
import java.io.File
import java.util.ArrayList

object PictureHelper {
    /**
     * Main grid and preview style: numbered selection badges, a selected-items strip in preview
     * and a black list background; read later by cropEngine through selectorStyle.
     */
    private val numberSelectMainStyle: SelectMainStyle = run {
        val mainStyle = SelectMainStyle()
        // 是否显示数字对勾
        mainStyle.setSelectNumberStyle(true)
        // 是否预览图片序号
        mainStyle.setPreviewSelectNumberStyle(false)
        // 是否预览列表展开收起
        mainStyle.setPreviewDisplaySelectGallery(true)
        // 选择背景样式
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector)
        // 预览右上角样式
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
        // 当前无图片选中
        mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
        mainStyle.setSelectNormalTextColor(ResourceUtils.getColor(R.color.ps_color_c2c2c2))
        mainStyle.setSelectNormalText(R.string.ps_send)
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg)
        // The 52 dp value is converted by the dp extension and then truncated with toInt(), so any
        // fractional pixel is dropped.
        mainStyle.setAdapterPreviewGalleryItemSize(52f.dp.toInt())
        // 预览底部样式
        mainStyle.setPreviewSelectText(R.string.ps_select)
        mainStyle.setPreviewSelectTextSize(14)
        mainStyle.setPreviewSelectTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
        mainStyle.setPreviewSelectMarginRight(6f.dp.toInt())
        // These setters pair with the Normal ones above, which the existing comment ties to the
        // state with no image selected; these style the same button in the other state.
        mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
        mainStyle.setSelectText(R.string.ps_send_num)
        mainStyle.setSelectTextColor(ResourceUtils.getColor(R.color.ps_color_white))
        // 整体背景色
        mainStyle.setMainListBackgroundColor(ResourceUtils.getColor(R.color.ps_color_black))
        // 选择数字位置
        mainStyle.setCompleteSelectRelativeTop(true)
        mainStyle.setPreviewSelectRelativeBottom(true)
        mainStyle.setAdapterItemIncludeEdge(false)
        mainStyle
    }

    /**
     * Title bar for the grid: no cancel button, album title on the left with an arrow drawable,
     * and a back icon on the preview title.
     */
    private val numberTitleBarStyle: TitleBarStyle = run {
        val titleBarStyle = TitleBarStyle()
        // 隐藏返回键
        titleBarStyle.setHideCancelButton(true)
        titleBarStyle.setAlbumTitleRelativeLeft(true)
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)
        titleBarStyle
    }

    /**
     * Bottom bar shown with the grid: normal and selected preview labels and colors, with the
     * completed-count tip turned off.
     */
    private val numberBottomNavBarStyle: BottomNavBarStyle = run {
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ResourceUtils.getColor(R.color.ps_color_half_grey))
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview)
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ResourceUtils.getColor(R.color.ps_color_9b))
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num)
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ResourceUtils.getColor(R.color.ps_color_white))
        bottomNavBarStyle
    }

    /**
     * Kotlin initializes object properties in declaration order on first access, so the three
     * style fields must stay declared above this one or it would read them before they are set.
     */
    val selectorStyle = PictureSelectorStyle().apply {
        setTitleBarStyle(numberTitleBarStyle)
        setSelectMainStyle(numberSelectMainStyle)
        setBottomBarStyle(numberBottomNavBarStyle)
    }

    /**
     * Shared crop engine with a 1:1 starting frame that the user may reshape freely. buildOptions
     * calls getCropPath each time it runs, so the Crop folder is created or reused then, and an
     * empty path is passed when there is no external files directory.
     */
    val cropEngine: ImageFileCropEngine = object : ImageFileCropEngine() {
        override fun buildOptions(): UCrop.Options {
            return UCrop.Options().apply {
                setHideBottomControls(true)
                setFreeStyleCropEnabled(true)
                setShowCropFrame(true)
                setShowCropGrid(false)
                setCircleDimmedLayer(false)
                withAspectRatio(1f, 1f)
                setCropOutputPathDir(getCropPath())
                isCropDragSmoothToCenter(false)
                isForbidCropGifWebp(false)
                isForbidSkipMultipleCrop(true)
                setMaxScaleMultiplier(100f)
                if (selectorStyle.selectMainStyle.statusBarColor != 0) {
                    val mainStyle = selectorStyle.selectMainStyle
                    val darkStatusBarBlack = mainStyle.isDarkStatusBarBlack
                    val statusBarColor = mainStyle.statusBarColor
                    isDarkStatusBarBlack(darkStatusBarBlack)
                    if (StyleUtils.checkStyleValidity(statusBarColor)) {
                        setStatusBarColor(statusBarColor)
                        setToolbarColor(statusBarColor)
                    } else {
                        setStatusBarColor(ResourceUtils.getColor(R.color.ps_color_grey))
                        setToolbarColor(ResourceUtils.getColor(R.color.ps_color_grey))
                    }
                    // The toolbar icon and text color follows the shared title text color so the
                    // crop screen matches the picker's title bar.
                    val titleBarStyle = selectorStyle.titleBarStyle
                    if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                        setToolbarWidgetColor(titleBarStyle.titleTextColor)
                    } else {
                        setToolbarWidgetColor(ResourceUtils.getColor(R.color.ps_color_white))
                    }
                } else {
                    setStatusBarColor(ResourceUtils.getColor(R.color.ps_color_grey))
                    setToolbarColor(ResourceUtils.getColor(R.color.ps_color_grey))
                    setToolbarWidgetColor(ResourceUtils.getColor(R.color.ps_color_white))
                }
            }
        }
    }

    /**
     * Returns the TakePhoto folder path with a trailing separator, such as "<external files
     * dir>/TakePhoto/", so callers can append a file name. If getExternalFilesDir returns null,
     * orEmpty turns the result into an empty string.
     */
    fun getTakePhotoPath(): String {
        return BaseUtil.getApp().getExternalFilesDir("")?.let {
            File(it.absolutePath, "TakePhoto").apply {
                FileUtils.createOrExistsDir(this)
            }.absolutePath + File.separator
        }.orEmpty()
    }

    /**
     * Works like getTakePhotoPath but for the Crop folder, and cropEngine uses the result as its
     * output directory.
     */
    fun getCropPath(): String {
        return BaseUtil.getApp().getExternalFilesDir("")?.let {
            File(it.absolutePath, "Crop").apply {
                FileUtils.createOrExistsDir(this)
            }.absolutePath + File.separator
        }.orEmpty()
    }

    /**
     * Opens a full-screen preview of mediaList starting at position. The zoom transition is
     * enabled only when a RecyclerView is supplied. The listener's delete callback does nothing,
     * and its long-press callback returns false.
     */
    fun showPreview(
        context: Context,
        recyclerView: RecyclerView?,
        position: Int,
        mediaList: ArrayList<LocalMedia>
    ) {
        // This local style shadows the shared selectorStyle, so the preview's black title bar and
        // status bar settings never change the styling used by the gallery or the crop engine.
        val selectorStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()
        val selectMainStyle = SelectMainStyle()
        titleBarStyle.previewTitleBackgroundColor = Color.BLACK
        selectMainStyle.isDarkStatusBarBlack = true
        selectMainStyle.statusBarColor = Color.BLACK
        selectorStyle.titleBarStyle = titleBarStyle
        selectorStyle.selectMainStyle = selectMainStyle

        PictureSelector.create(context)
            .openPreview()
            .isPreviewFullScreenMode(true)
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .apply {
                // The zoom setting sits inside apply so the builder chain continues unchanged when
                // recyclerView is null.
                recyclerView?.let { isPreviewZoomEffect(true, it) }
            }
            .setExternalPreviewEventListener(
                object : OnExternalPreviewEventListener {
                    override fun onPreviewDelete(position: Int) {}

                    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean = false
                }
            )
            .startActivityPreview(position, false, mediaList)
    }

    /**
     * Opens the camera for a single photo, saves it under getTakePhotoPath and runs it through
     * cropEngine. Unlike the gallery methods, it sets no selector style or image engine.
     */
    fun toTakePhoto(context: Context, launcherResult: ActivityResultLauncher<Intent>) {
        val permission = PermissionsChecker.cameraPermission
        if (!PermissionsChecker.hasPermission(context, permission)) {
            val permissionConfig = PermissionConfig().apply {
                inShowTipsDialog = true
                description = ResourceUtils.getString(com.obtara.base.R.string.permission_camera_to_upload)
            }
            // The callback re-enters toTakePhoto, which checks the permission again, so the camera
            // opens only after hasPermission reports true.
            PermissionsChecker.requestPermissions(
                context, permission, permissionConfig
            ) { toTakePhoto(context, launcherResult) }
            // Returning here keeps the camera from opening before the permission request has been
            // answered.
            return
        }

        PictureSelector.create(context)
            .openCamera(SelectMimeType.TYPE_IMAGE)
            .setSelectLimitTipsListener(OnSelectLimitTipsImpl())
            .setOutputCameraDir(getTakePhotoPath())
            .setCropEngine(cropEngine)
            .forResultActivity(launcherResult)
    }

    /**
     * Multi-select gallery with a caller-given limit and preselection: the camera tile is hidden,
     * the time axis is off and no crop engine is set. A call passing an Int and a List resolves
     * here, not to the Boolean overload below.
     */
    fun toGallery(
        context: Context,
        launcherResult: ActivityResultLauncher<Intent>,
        maxSelectedNum: Int,
        currentSelectedList: List<LocalMedia>
    ) {
        val permission = PermissionsChecker.storagePermission
        if (!PermissionsChecker.hasPermission(context, permission)) {
            val permissionConfig = PermissionConfig().apply {
                inShowTipsDialog = true
                description = ResourceUtils.getString(com.obtara.base.R.string.permission_storage_to_upload)
            }
            // On retry the callback passes the same arguments, including the original
            // currentSelectedList, so the preselection is kept.
            PermissionsChecker.requestPermissions(
                context,
                permission,
                permissionConfig
            ) { toGallery(context, launcherResult, maxSelectedNum, currentSelectedList) }
            return
        }

        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(selectorStyle)
            .setSelectLimitTipsListener(OnSelectLimitTipsImpl())
            .setPermissionDeniedListener(OnPermissionDeniedImpl())
            .isPageSyncAlbumCount(true)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPageStrategy(true)
            .isDisplayCamera(false)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .setGridItemSelectAnimListener(OnGridItemSelectScaleAnimImpl())
            .setSelectAnimListener(OnSelectAnimImpl())
            .isMaxSelectEnabledMask(true)
            .setMaxSelectedNum(maxSelectedNum)
            .setSelectedData(currentSelectedList)
            .isDisplayTimeAxis(false)
            .forResult(launcherResult)
    }

    /**
     * General image gallery whose Boolean defaults give a multi-select picker with cropping and no
     * camera tile; a call with only context and launcher resolves to this overload.
     */
    fun toGallery(
        context: Context,
        launcherResult: ActivityResultLauncher<Intent>,
        displayCamera: Boolean = false,
        isSingle: Boolean = false,
        needCrop: Boolean = true
    ) {
        val permission = PermissionsChecker.storagePermission
        if (!PermissionsChecker.hasPermission(context, permission)) {
            val permissionConfig = PermissionConfig().apply {
                inShowTipsDialog = true
                description = ResourceUtils.getString(com.obtara.base.R.string.permission_storage_to_upload)
            }
            PermissionsChecker.requestPermissions(context, permission, permissionConfig) {
                toGallery(context, launcherResult, displayCamera, isSingle, needCrop)
            }
            return
        }

        PictureSelector.create(context)
            .openGallery(SelectMimeType.TYPE_IMAGE)
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(if (needCrop) cropEngine else null)
            .isDisplayCamera(displayCamera)
            .setSelectionMode(if (isSingle) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setVideoPlayerEngine(null)
            .setSelectLimitTipsListener(OnSelectLimitTipsImpl())
            .setPermissionDeniedListener(OnPermissionDeniedImpl())
            .isPageSyncAlbumCount(true)
            .isPageStrategy(true)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .setGridItemSelectAnimListener(OnGridItemSelectScaleAnimImpl())
            .setSelectAnimListener(OnSelectAnimImpl())
            .isMaxSelectEnabledMask(true)
            .forResult(launcherResult)
    }
}
