/*
 * Screen for composing a moment from text plus up to nine picked images, then asking a view model
 * to publish it. initView wires the publish and back buttons and builds an empty image grid.
 * initListener registers the gallery result launcher and collects the view model's publish state,
 * showing a bubble dialog while loading. Each gallery result replaces the grid's models through
 * bindImageList, and checkFooterState keeps an add-picture footer only below nine models. On
 * success the returned MomentBean is sent as a JSON event and the screen closes.
 */
package com.obtara.picapica.moment.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.obtara.album.basic.PictureSelector
import com.obtara.album.engine.GlideEngine
import com.obtara.album.entity.LocalMedia
import com.obtara.album.style.PictureSelectorStyle
import com.obtara.album.style.SelectMainStyle
import com.obtara.album.style.TitleBarStyle
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.base.bean.AddFooter
import com.obtara.base.dialog.CommonTipsDialog
import com.obtara.base.helper.PictureHelper
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.hide
import com.obtara.common.glide.load
import com.obtara.common.tips.toast
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.moment.R
import com.obtara.picapica.moment.bean.MomentBean
import com.obtara.picapica.moment.databinding.ActivityPublishMomentBinding
import com.obtara.picapica.moment.databinding.ItemPublishImageBinding
import com.obtara.picapica.moment.event.PublishMomentSuccessEvent
import com.obtara.picapica.moment.intent.PublishMomentUIIntent
import com.obtara.picapica.moment.state.PublishMomentUIState
import com.obtara.picapica.moment.viewmodel.PublishMomentViewModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PublishMomentActivity : BaseThemeActivity<PublishMomentViewModel, ActivityPublishMomentBinding>() {

    /**
     * Assigned in initListener; the add-picture click hands it to PictureHelper.toGallery, so it
     * has to be set before that footer can be tapped.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Built lazily, so it exists only once back is pressed with unsaved text or images; its title
     * is hidden and its right button finishes the activity, discarding the draft.
     */
    private val backDialog: CommonTipsDialog by lazy {
        CommonTipsDialog(this) {
            buildContent {
                setTextSize(17f)
                text = "确认放弃当前编辑的内容吗？"
                setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
            }
            buildTitle {
                hide()
            }
            rightBtnClick = {
                finish()
            }
        }
    }

    /**
     * Created with an empty title, which the LOADING branch replaces with a publishing message
     * before showing it.
     */
    private val loadDialog: BubbleDialog by lazy {
        BubbleDialog(this, "")
    }

    override fun initView() {
        super.initView()
        dataBinding.ivBack.setOnClickListener {
            back()
        }

        // Publishing is refused only when the trimmed text is empty and the adapter list is empty
        // too; either one alone is enough to publish.
        ClickUtils.onSingleClick(dataBinding.tvPublish) {
            if (TextUtils.isEmpty(dataBinding.etContent.getText().trim().toString())
                && dataBinding.recyclerView.bindingAdapter.mutable.isEmpty()
            ) {
                toast("请输入内容~")
                return@onSingleClick
            }
            // The text goes out untrimmed, and the images go out as the realPath of each
            // LocalMedia found in the adapter.
            viewModel.sendUiIntent(PublishMomentUIIntent.PublishMomentIntent(
                dataBinding.etContent.getText(),
                getSelectedPictures().map {
                    it.realPath
                }
            ))
        }

        // An empty list gives a grid holding only the add-picture footer, since zero models is
        // below the limit of nine.
        bindImageList(arrayListOf())

    }

    /**
     * Copies the LocalMedia models out of the adapter's mutable list into a new list, skipping
     * entries of any other type.
     */
    private fun getSelectedPictures(): List<LocalMedia> {
        val selectPictures = arrayListOf<LocalMedia>()
        dataBinding.recyclerView.bindingAdapter.mutable.forEach {
            if (it is LocalMedia) {
                selectPictures.add(it)
            }
        }
        return selectPictures
    }

    /**
     * Opens the library previewer at the tapped position with a black title bar and status bar;
     * mediaList is the list captured when bindImageList last ran.
     */
    private fun showPreview(position: Int, mediaList: ArrayList<LocalMedia>) {
        val pictureSelectorStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()
        val selectMainStyle = SelectMainStyle()
        titleBarStyle.setPreviewTitleBackgroundColor(Color.BLACK)
        selectMainStyle.setDarkStatusBarBlack(true)
        selectMainStyle.setStatusBarColor(Color.BLACK)
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle)
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle)
        PictureSelector.create(this@PublishMomentActivity).openPreview()
            .isPreviewFullScreenMode(false)
            .setSelectorUIStyle(pictureSelectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, mediaList)
    }

    override fun initData() {
    }

    override fun initListener() {
        launcherResult = createActivityResultLauncher()
        lifecycleScope.launch {
            // Only the publish part of the UI state is watched, and distinctUntilChanged stops
            // other state changes from re-running a branch, such as showing the dialog again.
            viewModel.uiStateFlow.map {
                it.publishMomentState
            }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        is PublishMomentUIState.PublishMomentState.INIT -> {

                        }

                        is PublishMomentUIState.PublishMomentState.LOADING -> {
                            loadDialog.setTitle("发布中...")
                            loadDialog.show()
                        }

                        is PublishMomentUIState.PublishMomentState.SUCCEED -> {
                            loadDialog.dismiss()
                            // A SUCCEED state whose data is null only closes the dialog; the
                            // screen stays open.
                            it.data?.run {
                                toast("发布成功")
                                sendMomentBack(this)
                            }
                        }

                        is PublishMomentUIState.PublishMomentState.FAILED -> {
                            // A failure only closes the dialog, so the draft stays in place and
                            // can be published again.
                            loadDialog.dismiss()

                        }

                        else -> {

                        }
                    }
                }
        }
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled pick or a null selector list leaves the grid as it was; a returned list
            // replaces the whole grid instead of being appended.
            if (it.resultCode == Activity.RESULT_OK) {
                val result = PictureSelector.obtainSelectorList(it.data)
                if (result != null) {
                    bindImageList(result)
                }
            }
        }
    }

    private fun bindImageList(mediaList: ArrayList<LocalMedia>) {
        // The grid is rebuilt after each gallery pick, so the divider is added only once to keep
        // decorations, and the spacing, from stacking.
        if (dataBinding.recyclerView.itemDecorationCount == 0) {
            dataBinding.recyclerView.divider {
                setDivider(4, true)
                orientation = DividerOrientation.GRID
            }
        }
        dataBinding.recyclerView.apply {
            // The three-column grid and its click handlers are set up again on every call, so the
            // preview handler always holds the newest mediaList.
            grid(3).setup {
                addType<LocalMedia>(R.layout.item_publish_image)
                addType<AddFooter>(R.layout.item_publish_image_add)
                onClick(R.id.image) {
                    showPreview(bindingAdapterPosition, mediaList)
                }
                onClick(R.id.iv_add_pic) {
                    PictureHelper.toGallery(this@PublishMomentActivity, launcherResult, true, needCrop = false)
                }
                onClick(R.id.iv_delete) {
                    val adapter = dataBinding.recyclerView.bindingAdapter
                    // The item is removed from mutable, and later items are rebound so that their
                    // positions stay current; checkFooterState then brings the footer back once
                    // fewer than nine remain.
                    adapter.mutable.removeAt(bindingAdapterPosition)
                    adapter.notifyItemRemoved(bindingAdapterPosition)
                    adapter.notifyItemRangeChanged(bindingAdapterPosition, adapter.mutable.size)
                    checkFooterState()
                }
                onBind {
                    when (itemViewType) {
                        R.layout.item_publish_image -> {
                            val binding = getBinding<ItemPublishImageBinding>()
                            with(binding.image) {
                                // Only image rows are bound here: each is loaded from its path,
                                // center-cropped with 8-pixel rounded corners, while the footer
                                // layout needs no binding.
                                load((model as LocalMedia).path, requestOptions = RequestOptions().transform(CenterCrop(),
                                    RoundedCorners(8)))
                            }
                        }
                    }
                }
            }
        }.models = mediaList

        // Runs after models are set, so the footer matches the new count, for example nine picked
        // images leave no add button.
        checkFooterState()

    }

    /**
     * Closes at once when the trimmed text is empty and no LocalMedia is in the grid; otherwise it
     * asks before discarding the draft.
     */
    private fun back() {
        if (TextUtils.isEmpty(dataBinding.etContent.getText().trim().toString())
            && getSelectedPictures().isEmpty()
        ) {
            finish()
        } else {
            backDialog.show()
        }

    }

    /**
     * System back goes through the same draft check as the on-screen back button.
     */
    override fun onBackPressed() {
        back()
    }

    private fun sendMomentBack(moment: MomentBean) {
        // The moment is passed on as a Gson JSON string inside the event, and the screen closes
        // afterwards.
        val json = Gson().toJson(moment)
        sendEvent(PublishMomentSuccessEvent(json))
        finish()
    }

    // The "add picture" footer is shown only while fewer than 9 items are in the list
    private fun checkFooterState() {
        // Nothing happens while models is null; the footerCount checks stop a second footer being
        // added, for example at eight models one footer is added only if none exists yet.
        val models = dataBinding.recyclerView.bindingAdapter.models
        if (models != null) {
            if (models.size < 9) {
                if (dataBinding.recyclerView.bindingAdapter.footerCount == 0) {
                    dataBinding.recyclerView.bindingAdapter.addFooter(AddFooter())
                }
            } else {
                if (dataBinding.recyclerView.bindingAdapter.footerCount > 0) {
                    dataBinding.recyclerView.bindingAdapter.removeFooter(AddFooter())
                }
            }
        }
    }


}
