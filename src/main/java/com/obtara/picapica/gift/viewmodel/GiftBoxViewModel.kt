/*
 * Runs a gift box screen. handleIntent routes UI intents to handlers, and each handler reads the
 * current uiStateFlow snapshot, builds new gift or user lists and publishes them with sendUiState.
 * Tab info is fetched first. Per-tab gift lists are then built as needed into a map keyed by tab
 * id inside fetchTabListState. Selecting a gift rebuilds that map and also sets the combo options,
 * the default count and the activity banner. Sending needs a selected gift and a count, picks
 * recipients by module, then replaces or removes the sent gift in its tab and recomputes the
 * wealth level.
 */
package com.obtara.picapica.gift.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.base.bean.GiftBean
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.net.HttpConfig
import com.obtara.common.base.BaseViewModel
import com.obtara.common.tips.toast
import com.obtara.net.exception.ResponseException
import com.obtara.picapica.gift.api.GiftApi
import com.obtara.picapica.gift.model.ComboConfigBean
import com.obtara.picapica.gift.model.GiftBoxActivityBean
import com.obtara.picapica.gift.model.GiftBoxItemBean
import com.obtara.picapica.gift.model.GiftBoxUserBean
import com.obtara.picapica.gift.model.TabInfoBean
import com.obtara.picapica.gift.model.TabListBean
import com.obtara.picapica.gift.model.UserExperienceBean
import com.obtara.tracker.SensorsEventReport

/**
 * Handlers re-read uiStateFlow.value at each step instead of keeping a copy. In performSendGift,
 * the tab state is read again after the network call returns.
 */
class GiftBoxViewModel : BaseViewModel<GiftBoxUIState, GiftBoxUIIntent>() {

    /**
     * Callbacks set by the host view; when null, no loading indicator is shown. Only
     * performSendGift invokes them, showing loading before the recipient checks and hiding it on
     * the empty-recipient exits, after success handling and in the catch block.
     */
    var showLoading: (() -> Unit)? = null
    var hideLoading: (() -> Unit)? = null

    override fun initUiState(): GiftBoxUIState {
        return GiftBoxUIState()
    }

    /**
     * SelectedGift, combo count and the four user-list intents update state synchronously.
     * FetchTabInfo, SendGift and a page change that must build a tab list launch work in
     * scopeNetLife.
     */
    override fun handleIntent(intent: GiftBoxUIIntent) {
        when (intent) {
            is GiftBoxUIIntent.SelectedGiftIntent -> updateSelectedState(intent)
            is GiftBoxUIIntent.FetchTabInfoIntent -> fetchTabInfo(intent)
            is GiftBoxUIIntent.InitSendToUserListIntent -> initSendToList(intent)
            is GiftBoxUIIntent.UpdateSendToUserListIntent -> updateSendToList(intent)
            is GiftBoxUIIntent.InitSelectorUserListIntent -> initSelectorUser(intent)
            is GiftBoxUIIntent.UpdateSelectorUserListIntent -> updateSelectorUser(intent)
            is GiftBoxUIIntent.UpdateComboCountIntent -> updateComboCount(intent)
            is GiftBoxUIIntent.UpdatePageSelectedIntent -> updatePageSelect(intent)
            is GiftBoxUIIntent.SendGiftIntent -> performSendGift(intent)
        }
    }

    /**
     * Called directly by the host rather than through an intent; the event name and page name are
     * fixed and only the scene varies.
     */
    fun reportShow(scene: String) {
        SensorsEventReport.reportShow(
            "giftbox_page_view_picapica", mapOf(
                "page_name" to "礼物箱",
                "scene" to scene
            )
        )
    }

    /**
     * Validates the selection, calls GiftApi.giveGift with recipients chosen by intent.module,
     * then rewrites the sent gift's tab list from the response. Wallet errors are turned into
     * navigation updates in the catch block.
     */
    private fun performSendGift(intent: GiftBoxUIIntent.SendGiftIntent) {
        scopeNetLife {
            // Both checks run before showLoading, so these early exits leave no indicator to hide.
            if (uiStateFlow.value.selectedGiftState !is GiftBoxUIState.SelectedGiftState.UPDATE) {
                toast("请选择需要送出的礼物")
                return@scopeNetLife
            }
            if (uiStateFlow.value.comboCountState !is GiftBoxUIState.ComboCountState.UPDATE) {
                toast("请选择送礼数量")
                return@scopeNetLife
            }

            // These casts rely on the checks just above; nothing suspends between the checks and
            // here.
            val gift = (uiStateFlow.value.selectedGiftState as GiftBoxUIState.SelectedGiftState.UPDATE).data
            val count = (uiStateFlow.value.comboCountState as GiftBoxUIState.ComboCountState.UPDATE).data

            showLoading?.invoke()
            // Evaluates to the API response, or to null for an unknown module, which skips the
            // success block and only hides loading.
            val resp = when (intent.module) {

                //房间
                "room_chat" -> {
                    // In a room, recipients are the entries of sendToUserListState whose
                    // isSelected flag is set.
                    val idList = uiStateFlow.value.sendToUserListState.innerData
                        .filter { item -> item.isSelected }
                        .map { item -> item.userId.toInt() }
                    if (idList.isEmpty()) {
                        toast("请选择送礼对象")
                        hideLoading?.invoke()
                        return@scopeNetLife
                    }
                    // A gift without a type is sent with an empty type string.
                    GiftApi.giveGift(intent.module, intent.moduleId, idList, count, gift.type ?: "", gift.safeId)
                }
                //私聊
                "chat" -> {
                    // In a private chat, the module id itself is the single recipient: moduleId
                    // "123" gives [123], and a non-numeric id gives [0].
                    val idList = listOf(intent.moduleId.toIntOrNull() ?: 0)
                    GiftApi.giveGift(intent.module, intent.moduleId, idList, count, gift.type ?: "", gift.safeId)
                }
                //群聊
                "group" -> {
                    // In a group, recipients come from selectorUserListState instead, with the
                    // same empty-selection exit.
                    val idList = uiStateFlow.value.selectorUserListState.innerData
                        .filter { item -> item.isSelected }
                        .map { item -> item.userId.toInt() }
                    if (idList.isEmpty()) {
                        toast("请选择送礼对象")
                        hideLoading?.invoke()
                        return@scopeNetLife
                    }

                    GiftApi.giveGift(intent.module, intent.moduleId, idList, count, gift.type ?: "", gift.safeId)
                }

                else -> {
                    null
                }
            }

            if (resp != null) {
                // Null when the response has no wealthPoint or the app config has no matching
                // level.
                val levelBean = getExperienceBean(resp.wealthPoint)
                // Expects fetchTabListState and fetchTabInfoState to both be SUCCEED here, as they
                // are once a gift has been selected through updateSelectedState or
                // updateSelectedByPageChange.
                val currentTabMap = (uiStateFlow.value.fetchTabListState as GiftBoxUIState.FetchTabListState.SUCCEED).data.first
                val currentTabBeanList = (uiStateFlow.value.fetchTabInfoState as GiftBoxUIState.FetchTabInfoState.SUCCEED).data.list
                    ?: return@scopeNetLife

                val currentTab = currentTabBeanList.firstOrNull { item -> item.id == gift.safeTabId } ?: return@scopeNetLife
                // Prefers the tab's already-built list in the map and falls back to the raw list
                // from tab info. A missing tab in both exits without publishing.
                val currentGiftList = currentTabMap[gift.safeTabId]?.list ?: currentTab.tabList ?: return@scopeNetLife

                val temp = ArrayList<GiftBoxItemBean>()

                //没有返回礼物时从列表中移除该礼物，否则替换为返回的礼物
                if (resp.gift == null) {
                    // Matching uses both gift id and tab id, so the same gift id in another tab is
                    // kept.
                    temp.addAll(currentGiftList.filterNot { item -> item.safeId == gift.safeId && item.safeTabId == gift.safeTabId })
                } else {
                    temp.addAll(currentGiftList.map { giftItem ->
                        if (giftItem.safeId == gift.safeId && giftItem.safeTabId == gift.safeTabId) {
                            // The returned gift is converted with the sent gift's tab id and type
                            // and stays selected, so the current selection survives the send.
                            resp.gift.toLocalModel(gift.safeTabId, gift.type).copy(isSelected = true, isLastSelected = true)
                        } else {
                            giftItem
                        }
                    })
                }

                val localModel = TabListBean(temp)
                // Writes into the same map object held by the current fetchTabListState, then
                // publishes it through SendGiftSucceedUpdate together with the new level and the
                // raw response.
                currentTabMap[gift.safeTabId] = localModel
                sendUiState(SendGiftSucceedUpdate(currentTabMap, levelBean, resp))
            }

            hideLoading?.invoke()
        }.catch {
            if (it is ResponseException) {
                // Too few diamonds (21101) asks for the recharge sheet, too few coins (21102) for
                // the exchange sheet. Any other failure only hides the loading indicator.
                if (it.tag == HttpConfig.CODE_WALLET_INSUFFICIENT_DIAMOND_ERROR) {
                    sendUiState(ToRechargePageUpdate)
                } else if (it.tag == HttpConfig.CODE_WALLET_INSUFFICIENT_COIN_ERROR) {
                    sendUiState(ToExchangePageUpdate)
                }
            }
            // Runs for every failure, including the wallet cases above, so loading is hidden
            // whatever the error.
            hideLoading?.invoke()
            false
        }
    }

    /**
     * Swap page event, the first item of the page is selected by default
     */
    private fun updatePageSelect(intent: GiftBoxUIIntent.UpdatePageSelectedIntent) {
        //If the list data is not initialized, the label item list needs to be reinitialized
        if (uiStateFlow.value.fetchTabListState !is GiftBoxUIState.FetchTabListState.SUCCEED) {
            // Without any built tab lists, the list for this tab is built from tab info instead of
            // only moving the selection.
            updateSelectedByPageChange(intent)
            return
        }
        //If there is no data for the current label, reinitialize the item of the label
        val currentTabList =
            (uiStateFlow.value.fetchTabListState as GiftBoxUIState.FetchTabListState.SUCCEED).data.first[intent.tabId]
        if (currentTabList == null) {
            // Same fallback when other tabs are built but this one has no entry in the map yet.
            updateSelectedByPageChange(intent)
            return
        }

        //Calculate the item of the first item under the current page, 8 items per page
        val firstItem = currentTabList.list?.getOrNull(intent.page * 8)

        // With 8 items per page, page 2 starts at index 16. A page past the end gives null and the
        // id "-1". Any item whose safeId equals "-1" in that tab is then selected; otherwise
        // nothing is, and selectedGiftState becomes INIT.
        updateSelectedState(
            GiftBoxUIIntent.SelectedGiftIntent(
                intent.tabId,
                firstItem?.safeId ?: "-1"
            )
        )
    }

    /**
     * Builds the item list of the tab from the tab info and selects the first item of the page
     */
    private fun updateSelectedByPageChange(intent: GiftBoxUIIntent.UpdatePageSelectedIntent) {
        // No network call is made here; the coroutine only reads the already-fetched tab info.
        scopeNetLife {
            // Without tab info nothing can be built, so the page change is silently ignored.
            if (uiStateFlow.value.fetchTabInfoState !is GiftBoxUIState.FetchTabInfoState.SUCCEED) return@scopeNetLife
            val currentTabDataList =
                (uiStateFlow.value.fetchTabInfoState as GiftBoxUIState.FetchTabInfoState.SUCCEED).data.list
                    ?: return@scopeNetLife
            val currentTab =
                currentTabDataList.firstOrNull { item -> item.id == intent.tabId } ?: return@scopeNetLife
            val currentTabList = currentTab.tabList ?: return@scopeNetLife
            // Same paging as updatePageSelect: page 1 selects index 8, or nothing if the tab has 8
            // or fewer gifts.
            val firstItem = currentTabList.getOrNull(intent.page * 8)
            // Only the page's first item is marked selected, and isLastSelected is cleared on
            // every item of this tab.
            val temp = currentTabList.map { item ->
                item.copy(
                    isSelected = item.safeId == firstItem?.safeId,
                    isLastSelected = false
                )
            }
            //Replace the list collection of the current tab
            val tabList = TabListBean(temp)
            //First replace the real entry data object
            if (uiStateFlow.value.fetchTabListState !is GiftBoxUIState.FetchTabListState.SUCCEED) {
                // First tab ever built: creates the map holding just this tab, selects its page
                // item and derives combo config, default count and activity from it.
                sendUiState {
                    copy(
                        fetchTabListState = GiftBoxUIState.FetchTabListState.SUCCEED(
                            Pair(hashMapOf(intent.tabId to tabList), System.currentTimeMillis())
                        ),
                        selectedGiftState = firstItem?.let { item -> GiftBoxUIState.SelectedGiftState.UPDATE(item) }
                            ?: GiftBoxUIState.SelectedGiftState.INIT,
                        comboConfigState = firstItem.getComboConfigState(),
                        comboCountState = firstItem.getComboCountState(),
                        activityState = firstItem.getActivityState()
                    )
                }
                return@scopeNetLife
            }
            val currentDataMap =
                (uiStateFlow.value.fetchTabListState as GiftBoxUIState.FetchTabListState.SUCCEED).data.first
            // Adds or replaces this tab's entry in the existing map in place. The fresh timestamp
            // makes the new Pair differ from the previous one even though the map is the same
            // object.
            currentDataMap[intent.tabId] = tabList
            sendUiState {
                copy(
                    fetchTabListState = GiftBoxUIState.FetchTabListState.SUCCEED(
                        Pair(currentDataMap, System.currentTimeMillis())
                    ),
                    selectedGiftState = firstItem?.let { item -> GiftBoxUIState.SelectedGiftState.UPDATE(item) }
                        ?: GiftBoxUIState.SelectedGiftState.INIT,
                    comboConfigState = firstItem.getComboConfigState(),
                    comboCountState = firstItem.getComboCountState(),
                    activityState = firstItem.getActivityState()
                )
            }
        }
    }

    /**
     * Group selector list: every member except the signed-in account, all initially selected and
     * without a description.
     */
    private fun initSelectorUser(intent: GiftBoxUIIntent.InitSelectorUserListIntent) {
        val list = ArrayList<GiftBoxUserBean>()
        intent.config.users.filter { user -> user.id != AccountManager.getUserId() }
            .forEach { item ->
                list.add(
                    GiftBoxUserBean(
                        item.id,
                        item.avatar.small,
                        null,
                        true
                    )
                )
            }
        sendUiState(InitSelectorUserListUpdate(intent, list))
    }

    private fun updateComboCount(intent: GiftBoxUIIntent.UpdateComboCountIntent) {
        // Any count is stored as given; it is not checked against the gift's combo options.
        sendUiState { copy(comboCountState = GiftBoxUIState.ComboCountState.UPDATE(intent.count)) }
    }

    private fun fetchTabInfo(intent: GiftBoxUIIntent.FetchTabInfoIntent) {
        scopeNetLife {
            // LOADING is published before the request so the view can show progress while it runs.
            sendUiState { copy(fetchTabInfoState = GiftBoxUIState.FetchTabInfoState.LOADING) }
            val resp = GiftApi.fetchGiftBoxConfig(intent.module)

            // A null response or an empty group list both show a box without tabs.
            if (resp?.groups.isNullOrEmpty()) {
                sendUiState { copy(fetchTabInfoState = GiftBoxUIState.FetchTabInfoState.SUCCEED(TabInfoBean(emptyList()))) }
                return@scopeNetLife
            }

            // Each gift is converted with its group's id and type, which later serve as its tab id
            // and type in selection and send matching.
            val localModel = TabInfoBean(
                resp.groups?.map { item ->
                    TabInfoBean.TabItemBean(
                        item.groupId,
                        item.title,
                        item.gifts?.map { giftItem -> giftItem.toLocalModel(item.groupId, item.type) }
                    )
                }
            )

            val levelBean = getExperienceBean(resp.wealthPoint)
            // Passes the converted tabs, this view model, the wealth level and the raw response to
            // FetchTabInfoSucceedUpdate.
            sendUiState(FetchTabInfoSucceedUpdate(localModel, this@GiftBoxViewModel, levelBean, resp))
        }.catch {
            // Any exception from the request or conversion publishes the failed state.
            sendUiState(FetchTabInfoFailedUpdate)
            false
        }
    }

    /**
     * Finds the wealth level whose range [start, start + interval) holds the points. With levels 1
     * (start 0, interval 100) and 2 (start 100, interval 200), 150 points gives level 2,
     * currentScore 50 and perLevelScore 200. Options missing start or interval are skipped.
     */
    private fun getExperienceBean(wealthPoint: Int?): UserExperienceBean? {
        if (wealthPoint == null) return null
        val wealthLevelOptions = AppConfigManager.getAppConfig()?.wealthLevelOptions ?: return null
        var levelId: Int? = null
        var perLevelScore: Int? = null
        var currentScore: Int? = null
        for (item in wealthLevelOptions) {
            val start = item.start ?: continue
            val interval = item.interval ?: continue
            val level = item.level

            //as long as the  current user's experience points range graded item is found, exit here
            if ((start until start + interval).contains(wealthPoint)) {
                levelId = level
                currentScore = wealthPoint - start
                perLevelScore = interval
                break
            }
        }

        //Handling tycoon users above the last level, whose experience per level is set to 0
        if (wealthLevelOptions.isNotEmpty() && levelId == null) {
            val lastLevel = wealthLevelOptions.lastOrNull()
            val start = lastLevel?.start
            val interval = lastLevel?.interval
            // Only the last option is checked. With the levels above, 500 points is at least 300,
            // so the result is level 2 with both scores 0. Points below the first start, or in a
            // gap between ranges, give no level.
            if (lastLevel != null && start != null && interval != null && wealthPoint >= start + interval) {
                levelId = lastLevel.level
                currentScore = 0
                perLevelScore = 0
            }
        }

        // Returns null when no range matched and the points are not past the last level.
        levelId ?: return null
        val icon = AppConfigManager.getLevelIcon(levelId!!)
        return UserExperienceBean(levelId!!, icon, currentScore, perLevelScore)
    }

    /**
     * Update the selected status of item
     */
    private fun updateSelectedState(intent: GiftBoxUIIntent.SelectedGiftIntent) {

        //The label table is not initialized, and the returned directly to the interface update is not considered
        if (uiStateFlow.value.fetchTabListState !is GiftBoxUIState.FetchTabListState.SUCCEED) return

        val currentState =
            (uiStateFlow.value.fetchTabListState as GiftBoxUIState.FetchTabListState.SUCCEED).data

        //Current item update status
        var selectedGift: GiftBoxItemBean? = null

        //Go through the items under every label and update their selection status
        val temp = HashMap<Int, TabListBean>()
        // Rebuilds every tab into a new map. An item is selected only when both gift id and tab id
        // match, and each item's previous isSelected becomes isLastSelected. If A was selected and
        // B is tapped, A ends with (false, true) and B with (true, false). Tabs with a null list
        // stay null.
        currentState.first.forEach { entry ->
            val tabId = entry.key
            val result = entry.value.list?.map { item ->
                item.copy(
                    isSelected = item.safeId == intent.giftId && item.safeTabId == intent.tabId,
                    isLastSelected = item.isSelected
                ).apply {
                    // If several items match, the last one visited becomes selectedGift.
                    if (isSelected) selectedGift = this
                }
            }
            temp[tabId] = TabListBean(result)
        }

        // Combo config, count and activity are all re-derived from the new gift, so changing the
        // gift resets the count to its first option.
        sendUiState {
            copy(
                fetchTabListState = GiftBoxUIState.FetchTabListState.SUCCEED(
                    Pair(temp, System.currentTimeMillis())
                ),
                selectedGiftState = selectedGift?.let { item -> GiftBoxUIState.SelectedGiftState.UPDATE(item) }
                    ?: GiftBoxUIState.SelectedGiftState.INIT,
                comboConfigState = selectedGift.getComboConfigState(),
                comboCountState = selectedGift.getComboCountState(),
                activityState = selectedGift.getActivityState()
            )
        }
    }

    private fun initSendToList(intent: GiftBoxUIIntent.InitSendToUserListIntent) {
        val list = ArrayList<GiftBoxUserBean>()
        // The signed-in account is never offered as a recipient.
        val users = intent.config.users.filter { user -> user.id != AccountManager.getUserId() }
        // When only one other user remains, that user is preselected regardless of the extras.
        val singleUser = users.size == 1
        users.forEach { item ->
            val extra = intent.config.extras.firstOrNull { ex -> ex.userId == item.id }
            list.add(
                GiftBoxUserBean(
                    item.id,
                    item.avatar.small,
                    extra?.desc,
                    singleUser || (extra?.defaultSelected == true)
                )
            )
        }

        sendUiState(InitSendToUserListUpdate(intent, list))
    }

    private fun updateSendToList(intent: GiftBoxUIIntent.UpdateSendToUserListIntent) {

        //bottom share to all logic
        val currentData = when (val state = uiStateFlow.value.sendToUserListState) {
            is GiftBoxUIState.SendToUserListState.UPDATE -> state.data
            is GiftBoxUIState.SendToUserListState.INIT -> state.data
        }

        //If the current total number of user matches the number of items shared to, the check means that the user who clicks the full check or not shall be checked
        val temp = if (currentData.size == intent.user.size) {
            currentData.map { item ->
                item.copy(isSelected = true)
            }
        } else {
            // Otherwise flags are taken per user id from the intent, and users not in the intent
            // keep their current flag.
            currentData.map { item ->
                item.copy(isSelected = intent.user.firstOrNull { filterItem -> filterItem.userId == item.userId }?.isSelected ?: item.isSelected)
            }
        }

        sendUiState { copy(sendToUserListState = GiftBoxUIState.SendToUserListState.UPDATE(temp)) }
    }

    private fun updateSelectorUser(intent: GiftBoxUIIntent.UpdateSelectorUserListIntent) {
        val currentData = when (val state = uiStateFlow.value.selectorUserListState) {
            is GiftBoxUIState.SelectorUserListState.UPDATE -> state.data
            is GiftBoxUIState.SelectorUserListState.INIT -> state.data
        }
        // Same per-id merge as the room list, but without the select-all rule.
        val temp = currentData.map { item ->
            item.copy(isSelected = intent.user.firstOrNull { filterItem -> filterItem.userId == item.userId }?.isSelected ?: item.isSelected)
        }

        sendUiState { copy(selectorUserListState = GiftBoxUIState.SelectorUserListState.UPDATE(temp)) }
    }

    /**
     * Copies the server gift into the local item with its group id and type. The banner becomes
     * the activity bean and the number options become the combo config, each null when absent.
     */
    private fun GiftBean.toLocalModel(groupId: Int?, groupType: String?): GiftBoxItemBean {
        return GiftBoxItemBean(
            id,
            groupId,
            groupType,
            picUrl,
            name,
            desc,
            badge,
            indicator,
            num,
            sticker,
            activityBean = banner?.let { item ->
                GiftBoxActivityBean(
                    item.actionLink,
                    item.bgImage,
                    item.text,
                    item.actionText,
                    item.textColor,
                    item.actionFontColor
                )
            },
            comboConfigBean = numberOptions?.map { item ->
                ComboConfigBean.ComboItemBean(item.value, item.label)
            }?.let { item ->
                ComboConfigBean(item)
            }
        )
    }

    /**
     * INIT when there is no gift or the gift has no combo options.
     */
    fun GiftBoxItemBean?.getComboConfigState(): GiftBoxUIState.ComboConfigState {
        return this?.comboConfigBean?.let { item ->
            GiftBoxUIState.ComboConfigState.UPDATE(item)
        } ?: GiftBoxUIState.ComboConfigState.INIT
    }

    /**
     * The initial value of the delivery gift quantity is the first item in the list of quantity options
     */
    fun GiftBoxItemBean?.getComboCountState(): GiftBoxUIState.ComboCountState {

        // Options [(1, "1"), (10, "10")] give UPDATE(1); an empty list, a missing value or no gift
        // gives INIT.
        return this?.comboConfigBean?.list?.firstOrNull()?.value?.let { item ->
            GiftBoxUIState.ComboCountState.UPDATE(item)
        } ?: GiftBoxUIState.ComboCountState.INIT
    }

    fun GiftBoxItemBean?.getActivityState(): GiftBoxUIState.ActivityState {

        // The first argument is true only when a banner exists and isInvalid() is false; the
        // second argument is true in both branches.
        return this?.activityBean?.let { item ->
            GiftBoxUIState.ActivityState.INIT(!item.isInvalid(), true, item)
        } ?: GiftBoxUIState.ActivityState.INIT(false, true)

    }

    /**
     * INIT(true, bean) when a wealth level was found, INIT(false) when it was not.
     */
    fun UserExperienceBean?.getInitState(): GiftBoxUIState.UserExperienceState {
        return if (this != null) {
            GiftBoxUIState.UserExperienceState.INIT(true, this)
        } else {
            GiftBoxUIState.UserExperienceState.INIT(false)
        }
    }
}
