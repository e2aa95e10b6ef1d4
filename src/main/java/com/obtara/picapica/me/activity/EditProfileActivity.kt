/*
 * Runs the profile-editing screen: it shows the signed-in user's avatar, nickname, birthday, live
 * place and signature, plus an album grid of up to MAX_ALBUM_COUNT pictures. Taps open dialogs or
 * ModifyNameActivity, and each edit is sent to the view model as a ModifyProfileUIIntent. Three
 * coroutines watch separate parts of uiStateFlow and share one loading dialog. Camera and gallery
 * results come back through the single launcherResult, and dialogType and pickedFromGallery decide
 * whether a result updates the avatar, is appended to the album, or replaces the album. bindData
 * runs in every onResume, so values edited on the other screen appear when the user returns.
 */
package com.obtara.picapica.me.activity

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.obtara.album.basic.PictureSelector
import com.obtara.album.entity.LocalMedia
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.base.bean.AddFooter
import com.obtara.base.bean.User
import com.obtara.base.bean.UserPicture
import com.obtara.base.dialog.BirthdayPickerDialog
import com.obtara.base.dialog.ChoosePhotoDialog
import com.obtara.base.dialog.LivePlacePickerDialog
import com.obtara.base.helper.PictureHelper
import com.obtara.base.manager.AccountManager
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.getSp
import com.obtara.common.glide.load
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.tips.toast
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.StringUtil
import com.obtara.picapica.me.R
import com.obtara.picapica.me.databinding.ActivityEditProfileBinding
import com.obtara.picapica.me.databinding.ItemEditAlbumBinding
import com.obtara.picapica.me.event.EventUserInfoUpdate
import com.obtara.picapica.me.intent.ModifyProfileUIIntent
import com.obtara.picapica.me.state.ModifyProfileUIState
import com.obtara.picapica.me.viewmodel.ModifyNameViewModel
import com.obtara.widget.CustomTitleView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.obtara.base.R as BaseR

class EditProfileActivity :
    BaseThemeActivity<ModifyNameViewModel, ActivityEditProfileBinding>() {

    /**
     * Registered in initListener and shared by the camera and gallery flows; as a lateinit it
     * throws if a photo callback runs before that assignment.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Lazy, so one picker is reused for the activity's life; the chosen date loses its dashes
     * before sending, e.g. "1995-03-08" becomes "19950308".
     */
    private val birthdayDialog: BirthdayPickerDialog by lazy {
        val picker = BirthdayPickerDialog()
        picker.birthdaySelect = { birthday ->
            viewModel.sendUiIntent(ModifyProfileUIIntent.UpdateBirthdayIntent(birthday.replace("-", "")))
        }
        picker
    }

    /**
     * An update is sent only when the chosen province code or optional city code differs from the
     * stored user's; with no stored user nothing is sent.
     */
    private val chooseLivePlaceDialog: LivePlacePickerDialog by lazy {
        val picker = LivePlacePickerDialog()
        picker.livePlaceSelect = { place ->
            AccountManager.getUserInfo()?.user?.let { user ->
                if (user.province.code != place.first.c || user.city.code != place.second?.c) {
                    viewModel.sendUiIntent(ModifyProfileUIIntent.UpdateLivePlaceIntent(place))
                }
            }
        }
        picker
    }

    private val choosePhotoDialog: ChoosePhotoDialog by lazy {
        val dialog = ChoosePhotoDialog()
        // Clearing the flag makes updateUserPictures treat a single camera result as an append
        // rather than a replacement.
        dialog.takePhoto = {
            pickedFromGallery = false
            PictureHelper.toTakePhoto(this, launcherResult)
        }
        dialog.choosePhoto = {
            toGallery()
        }
        dialog
    }

    /**
     * Routes the next picker result: "type_avatar" sends it to the avatar update, while
     * "type_pictures" (set by the add tile) sends it to the album; each entry point sets this
     * before opening the photo dialog.
     */
    private var dialogType = "type_avatar"

    /**
     * True when the pending result comes from the gallery rather than the camera.
     */
    private var pickedFromGallery = false

    /**
     * One bubble dialog shared by all three state observers, so any LOADING shows it and the
     * matching SUCCEED or FAILED hides it.
     */
    private val loadDialog: BubbleDialog by lazy { BubbleDialog(this, "") }

    override fun initView() {
        super.initView()
        initTitleBar()
    }

    override fun initData() {
        // Without the "pictures" extra the grid is never set up, so no add tile appears until a
        // picture update succeeds.
        intent.getParcelableArrayListExtra<UserPicture>("pictures")?.let { pictures ->
            bindAlbum(pictures)
        }
    }

    override fun initListener() {
        // Must be assigned here, before any photo dialog callback can launch the camera or
        // gallery.
        launcherResult = createActivityResultLauncher()
        observeUpdateUserInfo()
        observeUserPictures()
        observeGetLiveSpace()
    }

    private fun observeUpdateUserInfo() {
        lifecycleScope.launch {
            // Mapping to one sub-state and applying distinctUntilChanged means changes to other
            // fields of uiStateFlow do not replay this toast or event.
            viewModel.uiStateFlow.map { it.updateUserInfoState }.distinctUntilChanged().collect {
                when (it) {
                    is ModifyProfileUIState.UpdateUserInfoState.LOADING -> {
                        showLoading()
                    }

                    is ModifyProfileUIState.UpdateUserInfoState.SUCCEED -> {
                        dismissLoading()
                        toast("修改成功")
                        EventUserInfoUpdate().sendEvent()
                        // Only the field named by updateType is redrawn; the rest of the screen
                        // keeps its values.
                        it.data.user?.let { user ->
                            updateUserUI(user, it.updateType)
                        }
                    }

                    is ModifyProfileUIState.UpdateUserInfoState.FAILED -> {
                        dismissLoading()
                    }

                    is ModifyProfileUIState.UpdateUserInfoState.INIT -> {}
                }
            }
        }
    }

    private fun observeUserPictures() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.updateUserPicState }.distinctUntilChanged().collect {
                when (it) {
                    is ModifyProfileUIState.UpdateUserPicState.LOADING -> {
                        showLoading()
                    }

                    is ModifyProfileUIState.UpdateUserPicState.SUCCEED -> {
                        dismissLoading()
                        EventUserInfoUpdate().sendEvent()
                        // Rebuilding from the returned list also re-checks whether the add tile
                        // should show.
                        bindAlbum(it.data)
                    }

                    is ModifyProfileUIState.UpdateUserPicState.FAILED -> {
                        dismissLoading()
                        toast(ResourceUtils.getString(BaseR.string.avatar_upload_failed))
                    }

                    is ModifyProfileUIState.UpdateUserPicState.INIT -> {}
                }
            }
        }
    }

    private fun observeGetLiveSpace() {
        lifecycleScope.launch {
            // The place list is fetched on every tap of the live row, and the picker then opens
            // with the current province and city codes preselected, or empty strings when there is
            // no stored user.
            viewModel.uiStateFlow.map { it.getLivePlace }.distinctUntilChanged().collect {
                when (it) {
                    is ModifyProfileUIState.GetLivePlace.LOADING -> {
                        showLoading()
                    }

                    is ModifyProfileUIState.GetLivePlace.SUCCEED -> {
                        dismissLoading()
                        chooseLivePlaceDialog.show(
                            this@EditProfileActivity,
                            it.data,
                            AccountManager.getUserInfo()?.user?.getProvinceCode() ?: "",
                            AccountManager.getUserInfo()?.user?.getCityCode() ?: ""
                        )
                    }

                    is ModifyProfileUIState.GetLivePlace.FAILED -> {
                        dismissLoading()
                    }

                    is ModifyProfileUIState.GetLivePlace.INIT -> {}
                }
            }
        }
    }

    /**
     * Redraws one field after a successful update: "avatar", "province" and "birthday" are
     * handled, and any other type leaves the view alone; nickname and signature are redrawn by
     * bindData in onResume.
     */
    fun updateUserUI(user: User, type: String) {
        when (type) {
            "avatar" -> Glide.with(dataBinding.ivAvatar.context).load(user.avatar.small)
                .circleCrop().into(dataBinding.ivAvatar)

            "province" -> dataBinding.tvLive.text = user.getLivePlace()
            "birthday" -> dataBinding.tvBirthday.text = StringUtil.birthdayConvert(user.birthday)
            else -> {}
        }
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled or failed results are ignored; for the avatar only the first item's
            // cutPath, the cropped file, is used.
            if (it.resultCode == RESULT_OK) {
                val newList = PictureSelector.obtainSelectorList(it.data)
                if (dialogType == "type_avatar") {
                    updateUserAvatar(newList.first().cutPath)
                } else {
                    updateUserPictures(newList)
                }
            }
        }
    }

    private fun updateUserPictures(selectList: ArrayList<LocalMedia>) {
        // An empty selection sends nothing.
        if (selectList.isEmpty()) return
        // A taken photo is appended to the current pictures unless
        // already there. A gallery pick replaces the list, because the gallery opened with the
        // current pictures preselected.
        if (selectList.size == 1 && !pickedFromGallery) {
            selectList.first().let {
                getSelectedPictures().let { medias ->
                    if (!medias.contains(it)) {
                        medias.add(it)
                        viewModel.sendUiIntent(ModifyProfileUIIntent.UpdatePicturesIntent(medias))
                    }
                }
            }
        } else {
            viewModel.sendUiIntent(ModifyProfileUIIntent.UpdatePicturesIntent(selectList))
        }
    }

    private fun updateUserAvatar(cutPath: String) {
        // An empty crop path sends nothing.
        if (TextUtils.isEmpty(cutPath)) return
        viewModel.sendUiIntent(ModifyProfileUIIntent.UpdateAvatarIntent(cutPath))
    }

    fun dismissLoading() {
        loadDialog.dismiss()
    }

    private fun showLoading(title: String = "") {
        loadDialog.setTitle(title)
        loadDialog.show()
    }

    private fun initTitleBar() {
        with(dataBinding.titleBar) {
            val model = CustomTitleView.TitleModel().apply {
                backIcon = BaseR.drawable.ic_back_white
                textCenter = "编辑基本资料"
                textCenterSize = getSp(17f)
            }
            onBackLick = {
                finish()
            }
            titleModel = model
        }
    }


    override fun onResume() {
        super.onResume()
        // Rebinding here picks up edits made in ModifyNameActivity, and the click listeners are
        // replaced so they capture the latest user.
        bindData()
    }

    private fun bindData() {
        AccountManager.getUserInfo()?.user?.let { user ->
            with(dataBinding) {
//                ===========头像==========
                Glide.with(ivAvatar.context).load(user.avatar.small)
                    .circleCrop().into(ivAvatar)
                layoutAvatar.setOnClickListener {
                    // Set before showing the dialog so launcherResult routes the result to
                    // updateUserAvatar.
                    dialogType = "type_avatar"
                    choosePhotoDialog.show(this@EditProfileActivity)
                }
                //===========昵称==========
                tvNickname.text = user.nickname
                layoutNickname.setOnClickListener {
                    toModifyProfile("type_nickname", user)
                }

                //===========生日==========
                tvBirthday.text = StringUtil.birthdayConvert(user.birthday)
                layoutBirthday.setOnClickListener {
                    // The picker opens on the current birthday in its display format.
                    birthdayDialog.show(this@EditProfileActivity, defSelectDate = StringUtil.birthdayConvert(user.birthday))
                }

//                ===========直播地==========
                tvLive.text = user.getLivePlace()
                layoutLive.setOnClickListener {
                    onLivePlaceClick()
                }
//                ===========个性签名==========
                tvSignature.text = user.signature
                layoutSignature.setOnClickListener {
                    toModifyProfile("type_signature", user)
                }
            }
        }
    }

    private fun onLivePlaceClick() {
        // Without a stored user the place list is not fetched, because both the picker's
        // preselection and its change check read that user.
        if (AccountManager.getUserInfo() == null || AccountManager.getUserInfo()?.user == null) {
            return
        }
        viewModel.sendUiIntent(ModifyProfileUIIntent.GetLivePlaceIntent)
    }

    private fun toModifyProfile(modifyType: String, user: User) {
        // ModifyNameActivity gets the field type and, under a matching key, that field's current
        // value.
        val intent = Intent(this, ModifyNameActivity::class.java)
        intent.putExtra("modifyType", modifyType)
        when (modifyType) {
            "type_nickname" -> intent.putExtra("nickname", user.nickname)
            "type_signature" -> intent.putExtra("signature", user.signature)
        }
        startActivity(intent)
    }

    private fun bindAlbum(pictures: List<UserPicture>) {

        // Server pictures are wrapped as LocalMedia so the grid, preview, gallery preselection and
        // delete logic all work on one type.
        val medias = pictures.map {
            LocalMedia.generateHttpAsLocalMedia(
                it.thumb, it.origin,
                it.width, it.height, it.title
            )
        } as ArrayList<LocalMedia>
        with(dataBinding) {
            // bindAlbum runs again after each successful update, so the divider is added only the
            // first time to keep spacing from stacking.
            if (rvAlbum.getItemDecorationCount() == 0) {
                rvAlbum.divider {
                    setDivider(8, true)
                    orientation = DividerOrientation.GRID
                }
            }

            // A four-column grid with two item types: picture tiles and the add tile, which is
            // kept as a footer after the pictures.
            dataBinding.rvAlbum.grid(4).setup {
                addType<LocalMedia>(R.layout.item_edit_album)
                addType<AddFooter>(R.layout.item_edit_album_add)
                onClick(R.id.iv_delete) {
                    // Because the footer sits after the pictures, this position equals the
                    // picture's index in the adapter's list.
                    onPictureDelete(bindingAdapterPosition)
                }
                onClick(R.id.iv_pic) {
                    // Previews the medias list built in this bindAlbum call, starting at the
                    // tapped position.
                    PictureHelper.showPreview(
                        this@EditProfileActivity, rvAlbum,
                        bindingAdapterPosition, medias
                    )
                }
                onClick(R.id.iv_add) {
                    dialogType = "type_pictures"
                    choosePhotoDialog.show(this@EditProfileActivity)
                }
                // Only picture tiles need binding; each loads its path, center-cropped with
                // corners of radius 8.
                onBind {
                    when (itemViewType) {
                        R.layout.item_edit_album -> {
                            getBinding<ItemEditAlbumBinding>().ivPic.load(
                                (getModel<LocalMedia>().path),
                                requestOptions = RequestOptions().transform(
                                    CenterCrop(),
                                    RoundedCorners(8)
                                )
                            )
                        }
                    }
                }
            }.models = medias
            checkFooterState()
        }
    }

    private fun checkFooterState() {
        // Returns early if the adapter has no models yet.
        val adapterSize = dataBinding.rvAlbum.bindingAdapter.models?.size ?: return

        // Shows the add tile while there is room. Example: 4 pictures keeps it, giving 5 tiles; 5
        // pictures removes it. The footerCount checks keep it from being added twice.
        if (adapterSize < MAX_ALBUM_COUNT) {
            if (dataBinding.rvAlbum.bindingAdapter.footerCount == 0) {
                dataBinding.rvAlbum.bindingAdapter.addFooter(AddFooter())
            }
        } else {
            if (dataBinding.rvAlbum.bindingAdapter.footerCount > 0) {
                dataBinding.rvAlbum.bindingAdapter.removeFooter(AddFooter())
            }
        }
    }

    fun toGallery() {
        // Tells updateUserPictures that the result is the full new selection and should replace
        // the album.
        pickedFromGallery = true
        if (dialogType == "type_avatar") {
            PictureHelper.toGallery(
                this,
                launcherResult,
                needCrop = true
            )
        } else {
            // The album gallery allows up to MAX_ALBUM_COUNT items and opens with the current
            // pictures preselected, so what comes back is the whole intended list.
            PictureHelper.toGallery(
                this,
                launcherResult,
                MAX_ALBUM_COUNT,
                getSelectedPictures()
            )
        }
    }

    /**
     * Returns a new list of only the LocalMedia items, skipping the add footer, so callers can add
     * to it without changing the adapter.
     */
    private fun getSelectedPictures(): MutableList<LocalMedia> {
        val list = arrayListOf<LocalMedia>()
        dataBinding.rvAlbum.bindingAdapter.mutable.forEach {
            if (it is LocalMedia) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Sends the pictures to keep, not the one removed: each LocalMedia except the one at
     * deletePosition, as file names. Example: a, b, c with position 1 deleted sends [a, c].
     */
    fun onPictureDelete(deletePosition: Int) {
        val deleteList = arrayListOf<LocalMedia>()
        dataBinding.rvAlbum.bindingAdapter.mutable.forEachIndexed { index, item ->
            if (index != deletePosition) {
                if (item is LocalMedia) {
                    deleteList.add(item)
                }
            }
        }
        viewModel.sendUiIntent(ModifyProfileUIIntent.DeletePicturesIntent(deleteList.map { it.fileName }.toMutableList()))
    }

    companion object {
        /**
         * Album size cap used by the footer check and the gallery selection limit.
         */
        const val MAX_ALBUM_COUNT = 5
    }
}
