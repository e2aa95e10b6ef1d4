/*
 * Drives a post-login screen where the user confirms a nickname, gender, birthday and avatar
 * before entering the main page. Data comes in from the cached account profile and from a
 * preset-profile request, and user actions go out as UI intents to the view model; its state flow
 * is collected by four separate observers. An avatar can be the account's existing one, a preset
 * chosen in a paging carousel, or a photo that is picked or taken, cropped, uploaded and then
 * content-checked. The fields defaultAvatarUrl and customAvatar, together with the pager position,
 * decide which id is finally submitted, and the avatar button's label acts as the switch between
 * the single-avatar view and the carousel.
 */
package com.obtara.login.profile

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.obtara.album.basic.PictureSelector
import com.obtara.album.engine.GlideEngine
import com.obtara.album.engine.ImageFileCropEngine
import com.obtara.album.entity.LocalMedia
import com.obtara.album.interceptor.OnGridItemSelectScaleAnimImpl
import com.obtara.album.interceptor.OnPermissionDeniedImpl
import com.obtara.album.interceptor.OnSelectAnimImpl
import com.obtara.album.interceptor.OnSelectLimitTipsImpl
import com.obtara.album.style.PictureSelectorStyle
import com.obtara.album.ucrop.UCrop
import com.obtara.album.utils.StyleUtils
import com.obtara.base.dialog.BirthdayPickerDialog
import com.obtara.base.dialog.ChoosePhotoDialog
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.permission.PermissionConfig
import com.obtara.base.permission.PermissionsChecker
import com.obtara.common.base.BaseActivity
import com.obtara.common.ext.getDp
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.glide.load
import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.tips.toast
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.FileUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.login.R
import com.obtara.login.bean.PresetAvatar
import com.obtara.login.databinding.ActivityLoginProfileBinding
import com.obtara.login.state.CheckContentRiskState
import com.obtara.login.state.GetPresetProfileState
import com.obtara.login.state.UpdateUserInfoState
import com.obtara.login.state.UploadAvatarState
import com.obtara.login.widget.avater.DefaultAvatarAdapter
import com.obtara.tracker.SensorsEventReport
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.abs
import kotlin.math.max

/**
 * Holds all mutable avatar and form state for the screen; views are reached through dataBinding
 * and work is sent to viewModel, both inherited from BaseActivity.
 */
class LoginProfileActivity : BaseActivity<LoginProfileViewModel, ActivityLoginProfileBinding>() {

    /**
     * Account gender read in initData, defaulting to 1 when absent; only the value 2 selects the
     * second tab.
     */
    private var defaultGender: Int = 0
    /**
     * Shared by the gallery and camera flows; it is assigned in initListener, so toGallery or
     * toTakePhoto must not run before that.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Medium-size avatar URL from the cached account; while it is non-empty, updateInfo submits an
     * empty avatar id, and showLocalAvatar and showDefaultAvatarList clear it once another avatar
     * is chosen.
     */
    private var defaultAvatarUrl = ""

    /**
     * 当前选择的本地头像地址
     */
    private var localAvatarPath = ""

    /**
     * 当前上传审核通过的头像文件id
     */
    var customAvatar = ""

    /**
     * Account nickname; when it is empty, a random preset nickname is filled in once presets
     * arrive.
     */
    private var defaultNickname = ""

    /**
     * avatarList holds the pager URLs and presetAvatarList the matching preset objects; both are
     * filled in the same loop, so index i refers to the same preset in each, which updateInfo
     * relies on when it maps the pager position to an id.
     */
    private val avatarList = arrayListOf<String>()
    private val presetAvatarList = arrayListOf<PresetAvatar>()


    /**
     * Local fallback nickname pool, replaced entirely by the server's preset nicknames in
     * updatePresetProfile.
     */
    private val nicknameList = arrayListOf(
        "宽容的理发师",
        "虚心的作家",
        "美好的漫画创意家",
        "善良温暖的画坛",
        "善良的作曲家",
        "心地善良的歌声天使",
        "有耐的摇滚歌手",
        "喜爱的声乐艺人",
        "聪明智慧的作家",
        "爱善的诗才",
        "喜悦的声乐家",
        "乐意的歌坛巨星",
        "负责的歌声使者",
        "平和的漫画设计师",
        "积极向上的画手",
        "爱心满溢的钢琴演奏家",
        "和蔼的诗才",
        "体贴的飞行员",
        "有趣的美师",
        "有耐的诗人"
    )


    /**
     * 生日选择弹窗
     */
    private val birthdayDialog by lazy {
        // The picked birthday string is written straight into tvBirthday, which updateInfo later
        // reads and openBirthdayDialog passes back as the initial selection.
        BirthdayPickerDialog().apply {
            birthdaySelect = { birthday ->
                dataBinding.tvBirthday.text = birthday
            }
        }
    }
    /**
     * Action sheet whose two callbacks lead into the camera and gallery flows, and both of those
     * check permissions first.
     */
    private val choosePhotoDialog by lazy {
        ChoosePhotoDialog().apply {
            takePhoto = {
                toTakePhoto()
            }
            choosePhoto = {
                toGallery()
            }
        }
    }

    /**
     * One progress dialog shared by the avatar upload, content check and profile update flows; its
     * title is set again before each show.
     */
    internal val loadDialog: BubbleDialog by lazy {
        BubbleDialog(this, "")
    }

    override fun initView() {
        // The status bar is made transparent, so content is laid out beneath it, which is why the
        // title margin below adds the status bar height.
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(com.obtara.base.R.color.transparent)
            navigationBarColor(com.obtara.base.R.color.black)
            statusBarDarkFont(false)
            init()
        }

        dataBinding.tvTitle.apply {
            val ll = layoutParams as ConstraintLayout.LayoutParams
            // The top margin is 58 dp plus the status bar height; for example, a 60 px status bar
            // adds 60 px to the pixel value of 58 dp.
            ll.topMargin = getDp(58) + ScreenUtils.getStatusBarHeight(this@LoginProfileActivity)
            layoutParams = ll
        }
        initAvatarViewPagerList()
        // Reports a page-view event each time initView runs.
        SensorsEventReport.reportShow(
            "personal_page_view_picapica",
            mapOf(Pair("page_name", "个人信息完善"))
        )
    }

    /**
     * Sets up the preset avatar carousel with a transformer that enlarges and brightens the
     * centred page; position is the page's offset from the centre in page widths, and 0 means
     * centred.
     */
    private fun initAvatarViewPagerList() {
        val pager = dataBinding.avatarViewPager
        pager.adapter = DefaultAvatarAdapter()
        pager.setSlowScrollDuration(1200)
        pager.addPageTransformer { page: View, position: Float ->
            page.scaleX = 1f
            page.scaleY = 1f
            when {
                // Pages more than two widths away stay at alpha 0.5 and normal scale.
                abs(position) > 2 -> {
                    page.alpha = 0.5f
                }

                abs(position) > 1 -> {
                    // Between one and two widths away, alpha falls linearly from 0.8 at distance 1
                    // to 0.5 at distance 2; for example, position 1.5 gives 0.3 × 0.5 + 0.5 =
                    // 0.65.
                    page.alpha = 0.3f * (if (position < 0) 2 + position else 2 - position) + 0.5f
                }

                else -> {
                    // Within one width, scale falls linearly from 1.42 at the centre to 1 at ±1,
                    // because both branches reduce to 1.42 - 0.42 × |position|; for example,
                    // position -0.5 gives 1.21.
                    val maxSize = 1.42f
                    val curSize = if (position < 0) {
                        maxSize - (1f - maxSize) * position
                    } else {
                        maxSize - (maxSize - 1f) * position
                    }
                    // Alpha follows 1 - 0.2 × |position| and reaches 0.8 at ±1, so it meets the
                    // next band's 0.8 without a jump.
                    val alpha = if (position < 0) {
                        1 + (1f - 0.8f) * position
                    } else {
                        1f - ((1f - 0.8f)) * position
                    }
                    page.scaleX = curSize
                    page.scaleY = curSize
                    page.alpha = alpha

                }
            }
            val width: Int = page.width
            /**
             * 按照比例系数的缩放值控制位移
             */
            val currentSize =
                max(pager.scaleX, 1 - abs(position))
            // For a 300 px page with currentSize 0.8, the offset is 300 × 0.2 / 2 = 30 px.
            val xTranslateOffset = width * (1 - currentSize) / 2
            // With a 30 px offset, position -0.5 gives 30 + 15 = 45 px, and position 0.5 gives -30
            // + 15 = -15 px.
            if (position < 0) {
                page.translationX = xTranslateOffset - position * xTranslateOffset
            } else {
                page.translationX = -xTranslateOffset + position * xTranslateOffset
            }
        }
    }

    override fun initData() {
        intent?.apply {
        }
        // Empty URL or nickname values mean the cached account has none yet.
        defaultAvatarUrl = AccountManager.getUserInfo()?.user?.avatar?.medium ?: ""
        defaultNickname = AccountManager.getUserInfo()?.user?.nickname ?: ""
        defaultGender = AccountManager.getUserInfo()?.user?.gender ?: 1
        dataBinding.apply {
            editNickname.setText(defaultNickname)
            // Gender 2 selects tab 1 and any other value selects tab 0, the reverse of the mapping
            // in updateInfo.
            sexTabLayout.setCurrentItem(if (defaultGender == 2) 1 else 0)
            // Before presets load, avatarList is empty, so showDefaultAvatarList falls back to
            // showDefaultAvatar with the placeholder; the carousel appears only after
            // updatePresetProfile fills the list.
            if (defaultAvatarUrl.isEmpty()) {
                showDefaultAvatarList()
            } else {
                showDefaultAvatar()
            }
        }
        // The result comes back through getPresetProfileState in initObserve and is passed to
        // updatePresetProfile.
        viewModel.sendUiIntent(LoginProfileUIIntent.GetPresetProfile)
    }

    override fun initListener() {
        dataBinding.apply {
            setClick(Click())
        }
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is created during setup rather than when a photo is requested.
        launcherResult = createActivityResultLauncher()
        dataBinding.sexTabLayout.tabLayoutConfig
            .setOnSelectViewChange { _, _, _, isFore ->
                if (isFore) {
                    // 首次切换性别时提示一次
                    if (!((Serialize.mmkv.deserialize(Boolean::class.javaObjectType, "is_changed_gender") ?: false) as Boolean)) {
                        toast(ResourceUtils.getString(R.string.gender_change_tips))
                        KVCache.set("is_changed_gender", true)
                    }
                }
                false
            }

    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            // Each observer maps out one sub-state and applies distinctUntilChanged, so changes to
            // other fields of the UI state do not run these branches again.
            viewModel.uiStateFlow.map { it.getPresetProfileState }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        is GetPresetProfileState.SUCCEED -> {
                            updatePresetProfile(it)
                        }

                        GetPresetProfileState.INIT -> {}
                        else -> {
                        }
                    }
                }
        }
        //头像图片上传状态
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.uploadAvatarState }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        UploadAvatarState.INIT -> {}

                        // The dialog shown here stays open through the upload and the content
                        // check that follows it.
                        UploadAvatarState.START -> {
                            loadDialog.setTitle(ResourceUtils.getString(com.obtara.base.R.string.avatar_uploading))
                            loadDialog.show()
                        }

                        is UploadAvatarState.SUCCEED -> {
                            // Upload success does not close the dialog; the returned file id is
                            // sent to a content check of type "avatar", and that check's observer
                            // dismisses it.
                            viewModel.sendUiIntent(
                                LoginProfileUIIntent.CheckContentRisk("avatar", it.fileId)
                            )
                        }

                        is UploadAvatarState.FAILED -> {
                            loadDialog.dismiss()
                            toast(ResourceUtils.getString(com.obtara.base.R.string.avatar_upload_failed))
                        }

                        else -> {}
                    }
                }
        }

        //完善信息状态
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.updateUserInfoState }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        is UpdateUserInfoState.INIT -> {
                        }

                        is UpdateUserInfoState.START -> {
                            loadDialog.setTitle(ResourceUtils.getString(R.string.login_profile_update))
                            loadDialog.show()
                        }

                        is UpdateUserInfoState.SUCCEED -> {
                            loadDialog.dismiss()
                            PicaPageManager.openMainPage()
                            ActManager.finishAll()
                        }

                        is UpdateUserInfoState.FAILED -> {
                            // On failure only the dialog closes, and the form keeps its values for
                            // another attempt.
                            loadDialog.dismiss()
                        }

                        else -> {}
                    }
                }
        }
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.checkContentRiskState }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        CheckContentRiskState.INIT -> {}
                        is CheckContentRiskState.SUCCEED -> {
                            // Closes the dialog that was opened at upload START.
                            loadDialog.dismiss()
                            // Only a "pass" result stores the checked content as customAvatar; any
                            // other result leaves customAvatar as it was.
                            if (it.shieldBean.result == "pass"){
                                customAvatar = it.content
                                toast(ResourceUtils.getString(com.obtara.base.R.string.avatar_upload_succeed))
                            }else{
                                toast(ResourceUtils.getString(com.obtara.base.R.string.upload_avatar_invalid))
                            }
                        }

                        is CheckContentRiskState.FAILED -> {
                            loadDialog.dismiss()
                            // A failed check clears customAvatar, so the locally shown picture is
                            // not submitted as the avatar.
                            customAvatar = ""
                        }

                        else -> {}
                    }
                }
        }

    }

    /**
     * Replaces the nickname pool and both avatar lists with the server presets, then fills a
     * random nickname only if the account had none, and shows the carousel only while
     * defaultAvatarUrl is empty.
     */
    private fun updatePresetProfile(data: GetPresetProfileState.SUCCEED) {
        nicknameList.clear()
        nicknameList.addAll(data.presetProfileBean.nickname)

        avatarList.clear()
        presetAvatarList.clear()
        data.presetProfileBean.avatar.forEach {
            presetAvatarList.add(it)
            avatarList.add(it.url)
        }
        if (defaultNickname.isEmpty()) {
            // random() throws NoSuchElementException on an empty list, so this call needs at least
            // one preset nickname.
            randomNickname()
        }
        if (defaultAvatarUrl.isEmpty()) {
            showDefaultAvatarList()
        }
    }

    /**
     * Shows the preset carousel, or shows the single default avatar instead when no presets are
     * loaded.
     */
    private fun showDefaultAvatarList() {
        if (avatarList.isEmpty()) {
            showDefaultAvatar()
            return
        }
        dataBinding.apply {
            // Clearing these makes updateInfo send the preset id shown in the pager instead of
            // the account avatar or an uploaded one.
            defaultAvatarUrl = ""
            localAvatarPath = ""
            customAvatar = ""
            // The upload_avatar label tells Click.selectAvatar that the carousel is showing, so
            // the next tap opens the photo sheet.
            btnAvatar.text = ResourceUtils.getString(R.string.upload_avatar)
            layoutDefaultAvatar.hide()
            avatarViewPager.show()
            // Binding is deferred with post so it runs after the visibility change; setResetIndex
            // receives the last index, for example 4 for five presets.
            avatarViewPager.post {
                avatarViewPager.setResetIndex(avatarList.size - 1)
                avatarViewPager.bind(avatarList)
            }
        }
    }

    /**
     * Shows one circular avatar from defaultAvatarUrl with a placeholder drawable; the use_default
     * label makes the next selectAvatar tap switch to the carousel.
     */
    private fun showDefaultAvatar() {
        dataBinding.apply {
            btnAvatar.text = ResourceUtils.getString(R.string.use_default)
            ivAvatar.load(
                avatar = defaultAvatarUrl,
                requestOptions = RequestOptions()
                    .placeholder(com.obtara.base.R.drawable.ic_default_avatar_circle)
                    .transform(CenterCrop(), CircleCrop())
            )
            layoutDefaultAvatar.show()
            avatarViewPager.hide()
        }
    }

    private fun showLocalAvatar() {
        dataBinding.apply {
            // Clearing defaultAvatarUrl makes updateInfo look at customAvatar once the content
            // check has passed.
            defaultAvatarUrl = ""
            btnAvatar.text = ResourceUtils.getString(R.string.use_default)
            // Disk caching is off for this local file, so the newly cropped image is decoded from
            // its path rather than from a cached entry.
            ivAvatar.load(
                avatar = localAvatarPath,
                requestOptions = RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CircleCrop())
            )
            layoutDefaultAvatar.show()
            avatarViewPager.hide()
        }
    }


    private fun showPickPhotoActionSheet() {
        choosePhotoDialog.show(this)
    }

    private
    /**
     * The same style instance is passed to the gallery picker and read by cropEngine for its bar
     * colours.
     */
    val selectorStyle = PictureSelectorStyle()
    internal fun toGallery() {
        // Without storage permission, it requests the permission and calls itself again from the
        // grant callback, which then takes the else branch.
        if (!PermissionsChecker.hasPermission(this, PermissionsChecker.storagePermission)) {
            PermissionsChecker.requestPermissions(
                this, PermissionsChecker.storagePermission,
                PermissionConfig().apply {
                    inShowTipsDialog = true
                    description = ResourceUtils.getString(com.obtara.base.R.string.permission_storage_to_upload)
                }
            ) { toGallery() }
        } else {
            // Opens the album with cropping through cropEngine and no camera tile; the selection
            // returns through launcherResult to parseLocalAvatar.
            PictureSelector.create(this)
                .openGallery(1)
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setVideoPlayerEngine(null)
                .setCropEngine(cropEngine)
                .setSelectLimitTipsListener(OnSelectLimitTipsImpl())
                .setPermissionDeniedListener(OnPermissionDeniedImpl())
                .isPageSyncAlbumCount(true)
                .setSelectionMode(1)
                .isPageStrategy(true)
                .isDisplayCamera(false)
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

    /**
     * Crops to a square (1:1) written under getCropPath, with bottom controls hidden and a
     * free-style crop frame.
     */
    private val cropEngine = object : ImageFileCropEngine() {
        override fun buildOptions(): UCrop.Options {
            return UCrop.Options().apply {
                setHideBottomControls(true)
                setFreeStyleCropEnabled(true)
                setShowCropFrame(true)
                setShowCropGrid(false)
                setCircleDimmedLayer(false)
                withAspectRatio(1F, 1F)
                setCropOutputPathDir(getCropPath())
                isCropDragSmoothToCenter(false)
                isForbidCropGifWebp(false) // 是否禁止剪裁.gif和.webp格式图片
                isForbidSkipMultipleCrop(true) // 是否禁止多图裁剪跳过功能
                setMaxScaleMultiplier(100f) //最大多少倍放大
                // When the style's status bar colour is 0, fixed grey bars and white toolbar
                // widgets are used; otherwise each style colour is applied only if StyleUtils
                // accepts it, with the same grey or white fallback.
                if (selectorStyle.selectMainStyle.statusBarColor != 0) {
                    val mainStyle = selectorStyle.selectMainStyle
                    val isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack
                    val statusBarColor = mainStyle.statusBarColor
                    this.isDarkStatusBarBlack(isDarkStatusBarBlack)
                    if (StyleUtils.checkStyleValidity(statusBarColor)) {
                        this.setStatusBarColor(statusBarColor)
                        this.setToolbarColor(statusBarColor)
                    } else {
                        this.setStatusBarColor(
                            ResourceUtils.getColor(com.obtara.album.R.color.ps_color_grey)
                        )
                        this.setToolbarColor(
                            ResourceUtils.getColor(com.obtara.album.R.color.ps_color_grey)
                        )
                    }
                    val titleBarStyle = selectorStyle.titleBarStyle
                    if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                        this.setToolbarWidgetColor(titleBarStyle.titleTextColor)
                    } else {
                        this.setToolbarWidgetColor(
                            ResourceUtils.getColor(com.obtara.album.R.color.ps_color_white)
                        )
                    }
                } else {
                    this.setStatusBarColor(
                        ResourceUtils.getColor(com.obtara.album.R.color.ps_color_grey)
                    )
                    this.setToolbarColor(
                        ResourceUtils.getColor(com.obtara.album.R.color.ps_color_grey)
                    )
                    this.setToolbarWidgetColor(
                        ResourceUtils.getColor(com.obtara.album.R.color.ps_color_white)
                    )
                }
            }
        }
    }

    internal fun toTakePhoto() {
        // Mirrors toGallery: it requests camera permission and re-enters, then captures into
        // getTakePhotoPath, crops with cropEngine and returns through the same launcher.
        if (!PermissionsChecker.hasPermission(
                this, PermissionsChecker.cameraPermission
            )
        ) {
            PermissionsChecker.requestPermissions(
                this, PermissionsChecker.cameraPermission,
                PermissionConfig().apply {
                    inShowTipsDialog = true
                    description = ResourceUtils.getString(com.obtara.base.R.string.permission_camera_to_upload)
                }
            ) { toTakePhoto() }
        } else {
            PictureSelector.create(this)
                .openCamera(1)
                .setCropEngine(cropEngine)
                .setSelectLimitTipsListener(OnSelectLimitTipsImpl())
                .setOutputCameraDir(getTakePhotoPath())
                .forResultActivity(launcherResult)
        }

    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        // Only RESULT_OK is handled, so a cancelled picker or camera leaves the current avatar
        // untouched.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    parseLocalAvatar(PictureSelector.obtainSelectorList(result.data))
                }
            }
        }
    }

    private fun parseLocalAvatar(selectList: ArrayList<LocalMedia>) {
        // An empty list does nothing; otherwise the first item's cutPath is shown immediately and
        // its upload starts.
        if (selectList.isNotEmpty()) {
            val media = selectList[0]
            localAvatarPath = media.cutPath
            showLocalAvatar()
            viewModel.sendUiIntent(LoginProfileUIIntent.UploadAvatar(localAvatarPath))
        }
    }

    // 裁剪后存储路径
    private fun getCropPath(): String {
        // Returns "" when the external files directory is unavailable; otherwise it creates the
        // Crop folder if needed and returns its path with a trailing separator, such as …/Crop/.
        val externalFilesDir = getExternalFilesDir("")
        if (externalFilesDir == null) {
            return ""
        }
        val customFile = File(
            externalFilesDir.absolutePath,
            "Crop"
        )
        FileUtils.createOrExistsDir(customFile)
        return "${customFile.absolutePath}${File.separator}"
    }

    private fun getTakePhotoPath(): String {
        // Works the same way as getCropPath, but for the TakePhoto folder used as the camera
        // output directory.
        val externalFilesDir = getExternalFilesDir("")
        if (externalFilesDir == null) {
            return ""
        }
        val customFile = File(
            externalFilesDir.absolutePath,
            "TakePhoto"
        )
        FileUtils.createOrExistsDir(customFile)
        return "${customFile.absolutePath}${File.separator}"
    }

    private fun randomNickname() {
        // Overwrites whatever nickname the user has typed.
        dataBinding.editNickname.setText(nicknameList.random())
    }

    /**
     * Click handlers bound to the layout through setClick; they act on the outer activity's state.
     */
    inner class Click {

        fun selectAvatar() {
            // The button label serves as the mode flag: use_default means one avatar is shown, so
            // the tap switches to presets, and any other label opens the photo sheet.
            if (dataBinding.btnAvatar.text != ResourceUtils.getString(R.string.use_default)) {
                showPickPhotoActionSheet()
            } else {
                showDefaultAvatarList()
            }
        }

        fun updateInfo() {
            // The nickname is trimmed, so input made only of whitespace is rejected.
            val nickname = dataBinding.editNickname.text.toString().trim()
            if (nickname.isEmpty()) {
                toast(ResourceUtils.getString(R.string.nickname_must_be_not_empty))
                return
            }
            // Every '-' is removed from the displayed birthday before it is sent, and an empty
            // result is rejected.
            val birthday = dataBinding.tvBirthday.text.toString().replace("-", "")
            if (birthday.isEmpty()) {
                toast(ResourceUtils.getString(R.string.birthday_must_be_not_empty))
                return
            }
            // Avatar id priority: if the account avatar is still in use, the id is ""; otherwise
            // it is the checked upload id; otherwise it is the preset id at the pager's current
            // position, and any lookup exception falls back to "".
            val avatarId = if (defaultAvatarUrl.isNotEmpty()) {
                ""
            } else {
                if (customAvatar.isNotEmpty()) {
                    customAvatar
                } else {
                    if (presetAvatarList.isNotEmpty()) {
                        try {
                            presetAvatarList[dataBinding.avatarViewPager.getCurrentPosition()].id
                        } catch (e: Exception) {
                            ""
                        }
                    } else {
                        ""
                    }
                }
            }
            viewModel.sendUiIntent(
                LoginProfileUIIntent.UpdateUserInfo(
                    nickname = nickname,
                    avatar = avatarId,
                    gender = if (dataBinding.sexTabLayout.currentItemIndex == 0) {
                        1
                    } else {
                        2
                    },
                    birthday = birthday
                )
            )
        }

        fun openBirthdayDialog() {
            // Opens the picker preset to the current label text, which is empty before the first
            // choice.
            birthdayDialog.show(
                this@LoginProfileActivity,
                defSelectDate = dataBinding.tvBirthday.text.toString()
            )
        }

        fun randomNickname() {
            this@LoginProfileActivity.randomNickname()
        }

        fun changeAvatar() {
            this@LoginProfileActivity.showPickPhotoActionSheet()
        }
    }

    /**
     * Both dialogs are lazy, so close() creates them here if they were never shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadDialog.dismiss()
        birthdayDialog.close()
        choosePhotoDialog.close()
    }

    /**
     * The back key does nothing, so the page is only left through the successful-update path.
     */
    override fun onBackPressed() {
        // 本页面屏蔽返回键
    }
}
