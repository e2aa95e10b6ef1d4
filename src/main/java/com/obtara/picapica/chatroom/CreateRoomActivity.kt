/*
 * Builds a screen for creating a new chat room or editing an existing one, and sends the user's
 * choices to CreateRoomViewModel as UI intents. The room id comes from the intent extra or,
 * failing that, from the signed-in account; a nonzero id switches the screen into update mode.
 * initData asks for preset info, and in update mode also for the room itself. Four
 * lifecycle-scoped collectors watch separate slices of uiStateFlow, and the form is built by
 * setupIfPrepared only once every fetch it needs has succeeded. The tab, topic and background
 * pickers write selectRoomType, selectTags and selectBgImage, which the submit button reads to
 * send a create or update intent.
 */
package com.obtara.picapica.chatroom

import android.text.InputFilter
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obtara.base.bean.RoomBean
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.base.BaseActivity
import com.obtara.common.ext.getDp
import com.obtara.common.ext.getSp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.bean.RoomPresetInfo
import com.obtara.picapica.chatroom.bean.RoomTab
import com.obtara.picapica.chatroom.databinding.ActivityCreateRoomBinding
import com.obtara.picapica.chatroom.intent.CreateRoomUIIntent
import com.obtara.picapica.chatroom.state.CreateRoomUIState
import com.obtara.picapica.chatroom.util.ColorUtils
import com.obtara.picapica.chatroom.viewmodel.CreateRoomViewModel
import com.obtara.picapica.chatroom.widget.CrbDialog
import com.obtara.picapica.chatroom.widget.FlowTopicView
import com.obtara.picapica.chatroom.widget.RoundCornerGradientButton
import com.obtara.widget.CustomTitleView
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CreateRoomActivity : BaseActivity<CreateRoomViewModel, ActivityCreateRoomBinding>() {

    companion object {
        private const val TAG = "CreateRoomActivity"
        /**
         * Int extra naming the room to edit; a missing extra reads as 0.
         */
        const val KEY_UPDATE_ROOM_ID = "key_update_room_id"
    }

    /**
     * Set only by the preset-info collector; doSetup requires it to be non-null.
     */
    var presetRoomInfo: RoomPresetInfo? = null
    /**
     * True only when the room id came from the intent extra rather than from the account.
     */
    var updateFromRoom = false
    private var updateRoomId: Int = 0
    /**
     * Filled from the room-info fetch and used to preselect the title, tab, topics and background.
     */
    var updateRoomInfo: RoomBean? = null
    private var selectRoomType = 1
    /**
     * Texts of the selected topic buttons. It survives tab switches so that a matching topic stays
     * selected on the new tab.
     */
    private val selectTags: MutableList<String> = mutableListOf()
    /**
     * Id of the chosen background preset, not its URL.
     */
    var selectBgImage = ""

    /**
     * True both when editing from the intent and when the account already owns a room, so an owner
     * who opens this screen without the extra also edits their room.
     */
    private fun isUpdate() = updateRoomId != 0

    /**
     * Reads the room id before setting up the button, because the button label depends on
     * updateFromRoom.
     */
    override fun initView() {
        intent.apply {
            updateRoomId = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                this.getIntExtra(KEY_UPDATE_ROOM_ID, 0)
            } else {
                @Suppress("DEPRECATION")
                this.getIntExtra(KEY_UPDATE_ROOM_ID, 0)
            }
            Log.i(TAG, "intent.roomId=$updateRoomId")
            // With no extra, falls back to the account's roomId; 0 still means create mode.
            if (updateRoomId == 0) {
                updateRoomId = AccountManager.getUserInfo()?.user?.roomId ?: 0
            } else {
                updateFromRoom = true
            }
        }

        setupStatusBar()
        setupTitle()
        setupCreateRoomBtn()
    }

    override fun initData() {
        // Preset info is needed in both modes; room info is fetched only when there is a room to
        // edit.
        viewModel.sendUiIntent(CreateRoomUIIntent.FetchRoomPresetInfoIntent)
        if (isUpdate()) {
            viewModel.sendUiIntent(CreateRoomUIIntent.FetchRoomInfoIntent(updateRoomId))
        }
    }

    override fun initListener() {
        // Each observer launches its own collector, and all four are tied to the activity's
        // lifecycleScope.
        observeFetchRoomInfo()
        observeFetchRoomPresetInfo()
        observeCreateRoom()
        observeUpdateRoom()
    }

    /**
     * 拉去房间信息
     */
    private fun observeFetchRoomInfo() {
        lifecycleScope.launch {
            // map plus distinctUntilChanged means only changes to this slice reach the when block,
            // so updates to other slices don't replay a SUCCEED.
            viewModel.uiStateFlow
                .map { it.fetchRoomInfoState }
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is CreateRoomUIState.FetchRoomInfoState.INIT -> {

                        }

                        is CreateRoomUIState.FetchRoomInfoState.LOADING -> {

                        }

                        is CreateRoomUIState.FetchRoomInfoState.SUCCEED -> {
                            Log.i(TAG, "fetch room info success, RoomInfo=${state.data}")
                            updateRoomInfo = state.data
                            // The preset fetch may not have finished yet; setupIfPrepared waits
                            // for both results.
                            setupIfPrepared()
                        }

                        is CreateRoomUIState.FetchRoomInfoState.FAILED -> {
                            Log.e(TAG, "fetch room info failed")
                        }

                        else -> {

                        }
                    }
                }
        }
    }

    /**
     * 拉房间预置信息
     */
    private fun observeFetchRoomPresetInfo() {
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .map { it.fetchRoomPresetInfoState }
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is CreateRoomUIState.FetchRoomPresetInfoState.INIT -> {

                        }

                        is CreateRoomUIState.FetchRoomPresetInfoState.LOADING -> {

                        }

                        is CreateRoomUIState.FetchRoomPresetInfoState.SUCCEED -> {
                            Log.i(TAG, "fetch room preset info success, RoomPresetInfo=${state.data}")
                            presetRoomInfo = state.data
                            // In create mode this is the only trigger for building the form.
                            setupIfPrepared()
                        }

                        is CreateRoomUIState.FetchRoomPresetInfoState.FAILED -> {
                            Log.e(TAG, "fetch room preset info failed")
                        }

                        else -> {

                        }
                    }
                }
        }
    }

    /**
     * 创建房间
     */
    private fun observeCreateRoom() {
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .map { it.createRoomState }
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is CreateRoomUIState.CreateRoomState.INIT -> {

                        }

                        is CreateRoomUIState.CreateRoomState.LOADING -> {

                        }

                        is CreateRoomUIState.CreateRoomState.SUCCEED -> {
                            Log.i(TAG, "create room success, roomInfo=${state.data}")
                            // Opens the new room by its server id. This screen is not finished
                            // here, unlike the update path.
                            PicaPageManager.openChatRoomPage(state.data.id, "home", "首页", true)
                        }

                        is CreateRoomUIState.CreateRoomState.FAILED -> {
                            Log.i(TAG, "create room failed")
                        }

                        else -> {

                        }
                    }
                }
        }
    }

    /**
     * 更新房间
     */
    private fun observeUpdateRoom() {
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .map { it.updateRoomState }
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is CreateRoomUIState.UpdateRoomState.INIT -> {}

                        is CreateRoomUIState.UpdateRoomState.LOADING -> {}

                        is CreateRoomUIState.UpdateRoomState.SUCCEED -> {
                            Log.i(TAG, "update room success, roomInfo=${state.data}")
                            // When editing was reached through the account's own room id, the room
                            // page is opened after saving. When it came from the intent, finishing
                            // is enough to return to the caller.
                            if (isUpdate() && !updateFromRoom) {
                                PicaPageManager.openChatRoomPage(state.data.id, "home", "首页", false)
                            }
                            finish()
                        }

                        is CreateRoomUIState.UpdateRoomState.FAILED -> {
                            Log.e(TAG, "update room failed")
                        }

                        else -> {

                        }
                    }
                }
        }
    }

    /**
     * Called from both fetch collectors. In update mode the form is built only after both results
     * are in, whichever one arrives last. In create mode it builds at once, because only the
     * preset fetch is requested.
     */
    fun setupIfPrepared() {
        if (isUpdate()) {
            if (presetRoomInfo != null && updateRoomInfo != null) {
                doSetup()
            }
        } else {
            doSetup()
        }
    }

    /**
     * Builds the form in this order: name, then background, then tabs; the tab step also builds
     * the topics.
     */
    private fun doSetup() {
        setupRoomName(updateRoomInfo)
        setupRoomBackground(presetRoomInfo!!, updateRoomInfo)
        inflateRoomTab(presetRoomInfo!!, updateRoomInfo)
    }

    private fun inflateRoomTab(presetInfo: RoomPresetInfo, updateInfo: RoomBean?) {
        // Clears earlier buttons so that repeated setups don't duplicate tabs.
        dataBinding.llRoomType.removeAllViews()
        // Finds the tab whose type matches the room. For example, tab types [1, 2, 3] and room
        // type 2 give index 1. A type that isn't listed gives -1, so no tab is preselected and no
        // topics are built until one is tapped.
        val updateRoomTabIndex = if (updateInfo != null) {
            presetInfo.tabs.map { it.type }.indexOf(updateInfo.type)
        } else {
            0
        }

        presetInfo.tabs.forEachIndexed { index, roomTab ->
            val btn = RoundCornerGradientButton(this).apply {
                id = View.generateViewId()
                text = roomTab.title
                textSize = 15f
                gravity = Gravity.CENTER
                // Tapping the current tab does nothing. Otherwise the buttons are matched by their
                // generated view ids, so exactly the tapped one is selected, and the topic area is
                // rebuilt for that tab.
                onSingleClick {
                    if (isSelected) {
                        return@onSingleClick
                    }
                    dataBinding.llRoomType.children.forEach {
                        it.isSelected = it.id == id
                        selectRoomType = roomTab.type
                    }
                    inflateRoomTopic(roomTab, updateInfo)
                }
            }
            // Each tab button is 77 by 36 dp with an 8 dp left gap.
            val params = ViewGroup.MarginLayoutParams(getDp(77), getDp(36)).apply {
                leftMargin = getDp(8)
            }
            dataBinding.llRoomType.addView(btn, params)
            // Preselects the matching tab. In create mode this is index 0, the first tab.
            if (index == updateRoomTabIndex) {
                btn.isSelected = true
                selectRoomType = roomTab.type
                inflateRoomTopic(roomTab, updateInfo)
            }
        }
    }

    /**
     * Reuses the FlowTopicView children already in clTopic: it trims any extras, refills the rest
     * with this tab's groups, and appends new views when the tab has more groups. It then merges
     * every group's buttons into one list with single selection, and syncs selectTags with that
     * selection.
     */
    private fun inflateRoomTopic(tab: RoomTab, updateInfo: RoomBean?) {
        val allTopicBtns = mutableListOf<RoundCornerGradientButton>()
        // remove extra topic layout
        while (tab.topicGroups.size < dataBinding.clTopic.childCount) {
            // Removing from the end keeps child i paired with topic group i.
            dataBinding.clTopic.removeViewAt(dataBinding.clTopic.childCount - 1)
        }
        // Assumes every child of clTopic is a FlowTopicView; the reused views get this tab's
        // colors, title and topics.
        val topicViews = dataBinding.clTopic.children.toList().mapIndexed { index, view ->
            (view as FlowTopicView).apply {
                val topic = tab.topicGroups[index]
                setSelectedColors(
                    ColorUtils.parseColor(topic.fillColor),
                    ColorUtils.parseColor(topic.borderColor)
                )
                setTitle(topic.title)
                setTopics(*(topic.topics.toTypedArray()))
            }
        }.toMutableList()
        // add more topic layout
        if (tab.topicGroups.size > dataBinding.clTopic.childCount) {
            // Views are laid out two per row. For example, a 1080 px screen at density 3 gives
            // (1080 - 120) shr 1 = 480 px for each view.
            val singleWidth = (ScreenUtils.getScreenWidth(this) - getDp(40)).shr(1)
            for (index in dataBinding.clTopic.childCount until tab.topicGroups.size) {
                val topic = tab.topicGroups[index]
                val view = FlowTopicView(this).apply {
                    id = View.generateViewId()
                    setSelectedColors(
                        ColorUtils.parseColor(topic.fillColor),
                        ColorUtils.parseColor(topic.borderColor)
                    )
                    setTitle(topic.title)
                    setTopics(*(topic.topics.toTypedArray()))
                }
                dataBinding.clTopic.addView(view, ViewGroup.LayoutParams(singleWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
                topicViews.add(view)
            }
            // Constraints are rebuilt only when views were added; reused views keep the
            // constraints they already had.
            ConstraintSet().apply {
                clone(dataBinding.clTopic)
                topicViews.forEachIndexed { index, flowTopicView ->
                    // layout vertical
                    if (index < 2) {
                        // The first two views form the top row, 8 dp below the parent. Every later
                        // view sits 8 dp below the view two places before it, so index 3 goes
                        // under index 1.
                        connect(flowTopicView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, getDp(8))
                    } else {
                        connect(flowTopicView.id, ConstraintSet.TOP, topicViews[index - 2].id, ConstraintSet.BOTTOM, getDp(8))
                    }
                    // layout horizontal
                    if (index and 1 == 0) {
                        // Even indices hug the start edge and odd ones the end edge, each with a
                        // 16 dp inset, which gives two columns.
                        connect(flowTopicView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, getDp(16))
                    } else {
                        connect(flowTopicView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, getDp(16))
                    }
                }
                applyTo(dataBinding.clTopic)
            }
        }
        // collect topic and set onclick listener
        allTopicBtns.addAll(topicViews.map { it.topicBtns }.reduce { all, topic -> (all + topic).toMutableList() })
        // A non-empty selectTags comes from an earlier tab. Any buttons whose text matches are
        // reselected; if none match, the first button becomes the single selection.
        if (selectTags.isNotEmpty()) {
            val selectedTopic = allTopicBtns.filter { selectTags.contains(it.text.toString()) }.onEach { it.isSelected = true }
            if (selectedTopic.isEmpty()) {
                allTopicBtns[0].apply {
                    isSelected = true
                    selectTags.clear()
                    selectTags.add(text.toString())
                }
            }
        } else {
            // On the first build, preselects every topic the edited room already has, which can be
            // more than one. In create mode updateInfo is null and nothing matches.
            allTopicBtns.filter { updateInfo?.tags?.contains(it.text.toString()) == true }.forEach {
                it.isSelected = true
                selectTags.add(it.text.toString())
            }
            // Makes sure at least one topic is always selected, so the submit check passes unless
            // there are no topics at all.
            if (selectTags.isEmpty()) {
                allTopicBtns[0].apply {
                    isSelected = true
                    selectTags.add(text.toString())
                }
            }
        }
        allTopicBtns.forEach {
            // A tap leaves only the tapped button selected and replaces selectTags with its text,
            // across all groups of the tab.
            it.onSingleClick { topicView ->
                allTopicBtns.forEach { btn ->
                    btn.isSelected = btn.id == topicView.id
                    if (btn.isSelected) {
                        selectTags.clear()
                        selectTags.add(btn.text.toString())
                    }
                }
            }
        }
    }

    private fun setupStatusBar() {
        (ImmersionBar.with(this, false))?.apply {
            statusBarColor(android.R.color.transparent)
            navigationBarColor(android.R.color.black)
            statusBarDarkFont(false)
            init()
        }
    }

    private fun setupTitle() {
        dataBinding.title.apply {
            val titleModel = CustomTitleView.TitleModel().apply {
                backIcon = com.obtara.base.R.drawable.ic_back_white
                textCenter = getString(R.string.title_create_room)
                textCenterSize = getSp(17f)
                lineShow = View.GONE
            }
            this.titleModel = titleModel
        }
        // Pushes the title down by the status bar height, because the bar is transparent and the
        // content draws behind it.
        dataBinding.title.layoutParams = (dataBinding.title.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = ScreenUtils.getStatusBarHeight(this@CreateRoomActivity)
        }

        dataBinding.title.onBackLick = {
            finish()
        }
    }

    /**
     * Two fixed size buttons, starting with the three-person option selected; a tap selects
     * exactly one of them by view id. It does not change selectRoomType.
     */
    private fun setupRoomType() {
        // default select person 3
        dataBinding.typePerson3.isSelected = true
        val allBtns = listOf(dataBinding.typePerson3, dataBinding.typePerson5)
        allBtns.forEach {
            it.onSingleClick { view ->
                allBtns.forEach { btn ->
                    btn.isSelected = btn.id == view.id
                }
            }
        }
    }

    /**
     * In update mode, shows the room's current title. Otherwise, picks a random entry from the
     * create_room_title string array.
     */
    private fun setupRoomName(updateInfo: RoomBean?) {
        if (isUpdate()) {
            dataBinding.etRoomName.setText(updateInfo?.title)
        } else {
            // select random name
            val nameArray = resources.getStringArray(R.array.create_room_title)
            val idx = nameArray.indices.random()
            dataBinding.etRoomName.setText(nameArray[idx])
        }

        dataBinding.etRoomName.isEnabled = true
        dataBinding.etRoomName.clearDrawable = (ContextCompat.getDrawable(this, com.obtara.base.R.drawable.ic_edittext_close))
        // LengthFilter counts chars, so titles are capped at 15 UTF-16 units.
        dataBinding.etRoomName.filters = arrayOf(InputFilter.LengthFilter(15))
    }

    /**
     * Fills the two fixed topic views with hard-coded groups and makes them single-select by view
     * id. Unlike inflateRoomTopic, it does not update selectTags.
     */
    private fun setupRoomTopic() {
        // 设置一起开黑topic标签
        dataBinding.topicGangUp.apply {
            setSelectedColors(0x80FFC327.toInt(), 0xFFFFC327.toInt())
            setTitle("一起开黑")
            setTopics("王者荣耀", "和平精英", "LoL手游")
        }
        // 设置组CP topic标签
        dataBinding.topicCouple.apply {
            setSelectedColors(0x80FF278F.toInt(), 0xFFFF278F.toInt())
            setTitle("组CP")
            setTopics("找女友", "找男友", "处CP")
        }
        val allTopicBtns = dataBinding.topicGangUp.topicBtns + dataBinding.topicCouple.topicBtns
        allTopicBtns.forEach {
            it.onSingleClick { topicView ->
                allTopicBtns.forEach { btn ->
                    btn.isSelected = btn.id == topicView.id
                }
            }
        }
    }

    /**
     * Selects the room's current background, or the first preset, then shows its title and a
     * blurred full-screen copy of it. Tapping the background row opens a picker.
     */
    private fun setupRoomBackground(presetInfo: RoomPresetInfo, updateInfo: RoomBean?) {
        val bgImages = presetInfo.bgImages
        // Without presets there is no background to show or pick.
        if (bgImages.isEmpty()) return
        // A null or unknown room background gives -1 and falls back to the first preset.
        var defaultBgIndex = bgImages.map { it.url }.indexOf(updateInfo?.bgImage)
        if (defaultBgIndex == -1) {
            defaultBgIndex = 0
        }
        // Marks the chosen preset on the shared list, which the picker dialog receives, so the
        // dialog can show the current choice.
        bgImages[defaultBgIndex].selected = true
        val bg = bgImages[defaultBgIndex]
        dataBinding.nameBackground.text = bg.title
        selectBgImage = bg.id
        // Loads the image at screen size, center-crops it, and blurs it with radius 80 to fill the
        // backdrop.
        Glide.with(this)
            .load(bg.url)
            .override(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
            .centerCrop()
            .apply(RequestOptions.bitmapTransform(BlurTransformation(80)))
            .into(dataBinding.bgBlur)
        selectBgImage = bgImages[defaultBgIndex].id
        dataBinding.rlBackground.onSingleClick {
            CrbDialog(this).show(supportFragmentManager, bgImages) { index, v ->
                bgImages.forEachIndexed { i, roomBackground -> roomBackground.selected = i == index }
                dataBinding.nameBackground.text = v.title
                selectBgImage = v.id
                Glide.with(this)
                    .load(v.url)
                    .override(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(80)))
                    .into(dataBinding.bgBlur)
            }
        }
    }

    private fun setupCreateRoomBtn() {
        // The label says update only when editing was entered through the intent; an owner editing
        // via the account fallback sees the create label.
        dataBinding.btnCreate.text = if(updateFromRoom) getString(R.string.update_room) else getString(R.string.create_room)
        dataBinding.btnCreate.onSingleClick {
            // Blocks sending when the name is empty or no topic is selected, and shows a toast
            // instead.
            val roomName = dataBinding.etRoomName.text
            if (roomName.isNullOrEmpty()) {
                Toast.makeText(this, R.string.hint_miss_room_title, Toast.LENGTH_SHORT).show()
                return@onSingleClick
            }
            if (selectTags.isEmpty()) {
                Toast.makeText(this, R.string.hint_miss_room_topic, Toast.LENGTH_SHORT).show()
                return@onSingleClick
            }

            // Update sends the room id plus the same fields as create; both include the current
            // user id. Results come back through observeUpdateRoom or observeCreateRoom.
            if (isUpdate()) {
                viewModel.sendUiIntent(
                    CreateRoomUIIntent.UpdateRoomIntent(
                        updateRoomId,
                        selectRoomType,
                        dataBinding.etRoomName.text.toString(),
                        selectTags,
                        selectBgImage,
                        AccountManager.getUserId()
                    )
                )
            } else {
                viewModel.sendUiIntent(
                    CreateRoomUIIntent.CreateRoomIntent(
                        selectRoomType,
                        dataBinding.etRoomName.text.toString(),
                        selectTags,
                        selectBgImage,
                        AccountManager.getUserId()
                    )
                )
            }
        }
    }

}
