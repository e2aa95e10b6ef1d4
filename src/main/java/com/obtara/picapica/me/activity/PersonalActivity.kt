/*
 * Shows a user's profile page, which is a header, a collapsing toolbar, content tabs and, for
 * other users, a bottom action bar. initView sets up the toolbar and scroll handling. initData
 * sends a GetUserInfoIntent to the view model. initListener collects getUserInfoState from
 * uiStateFlow, and each SUCCEED state stores userInfo and runs bindUserData, which fills the
 * header, builds the tabs once and sets up the bottom bar. On the viewer's own profile, update
 * events re-request the data or toggle the publish button.
 */
package com.obtara.picapica.me.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.R
import com.obtara.base.bean.TabBean
import com.obtara.base.bean.UserInfoResp
import com.obtara.base.constants.BaseConstants
import com.obtara.base.dialog.action.ActionDialog
import com.obtara.base.event.MomentListUpdateEvent
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IMessageService
import com.obtara.base.widget.AddFriendDialog
import com.obtara.common.base.BaseActivity
import com.obtara.common.event.receiveEvent
import com.obtara.common.ext.dp
import com.obtara.common.ext.hide
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.show
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.me.adapter.MeViewPagerAdapter
import com.obtara.picapica.me.databinding.ActivityPersonalBinding
import com.obtara.picapica.me.event.EventUserInfoUpdate
import com.obtara.picapica.me.intent.PersonalUIIntent
import com.obtara.picapica.me.state.PersonalUIState
import com.obtara.picapica.me.viewmodel.PersonalViewModel
import com.obtara.widget.tablayout.XTabLayout
import com.obtara.widget.tablayout.delegate.ViewPager2Delegate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 个人主页
 */
class PersonalActivity : BaseActivity<PersonalViewModel,ActivityPersonalBinding>()  {

    /**
     * Filled from the "enter_source" key and only passed to reportPersonalPageShow on every
     * resume.
     */
    @JvmField
    @Autowired(name = "enter_source")
    var referPage: String = ""

    /**
     * Id of the profile shown. It is compared with AccountManager.isMe to switch between
     * own-profile and other-user behaviour, and it is also used for the report, the chat, the tabs
     * and each data request.
     */
    @JvmField
    @Autowired(name = "userId")
    var userId = 0L

    /**
     * Last successful user info. bindBottomBtn, updateTitleBar and the edit-profile click read
     * this field, so it must be set before bindUserData runs.
     */
    var userInfo: UserInfoResp?= null

    /**
     * Starts at 0, so the publish button stays hidden until a MomentListUpdateEvent reports a
     * positive size.
     */
    private var currentMomentListSize = 0

    @JvmField
    @Autowired(name = "/message/message_service")
    var iMessageService: IMessageService? = null


    override fun initView() {
        initTitleBar()
        dataBinding.tvPublishMoment.onSingleClick {
            ARouter.getInstance().build("/moment/publish").navigation()
        }
    }

    /**
     * 初始化 TitleBar
     */
    private fun initTitleBar() {
        setSupportActionBar(dataBinding.toolbar)
        supportActionBar?.title = ""

        ImmersionBar.with(this)?.run {
            titleBar(dataBinding.toolbar)
            fitsSystemWindows(true)
            statusBarColor(R.color.transparent)
            init()
        }

        dataBinding.titleBar.apply {
            onBackClick = {
                finish()
            }
            // The more menu offers a single report action, which passes userId as a one-element
            // list.
            onMoreClick = {
                val report = ActionDialog.Action("举报", true) {
                    PicaPageManager.openReportPage(
                        "user",
                        listOf(userId.toString()), "user_profile"
                    )
                }
                ActionDialog(this@PersonalActivity).apply {
                    addAction(report)
                    show()
                }
            }
            onEditProfileClick = {
                EditProfileActivity::class.java.apply {
                    val intent = Intent(this@PersonalActivity, this)
                    // Passes only the pictures, which are null if no user info has loaded yet.
                    intent.putParcelableArrayListExtra("pictures", userInfo?.pictures)
                    startActivity(intent)
                }
            }
        }

        // verticalOffset is 0 when expanded and grows negative while collapsing. Zero is handled
        // separately so updateTitleBar gets exactly 0f.
        dataBinding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                updateTitleBar(0f)
            } else {
                // For example, with totalScrollRange 600 and offset -300, ratio is 0.5 and the bar
                // stays transparent. Only offset -600 gives exactly 1f and switches to the solid
                // style.
                val ratio = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
                updateTitleBar(ratio)
            }
        }
        // The header banner is stopped while the zoom view is being scaled and restarted once it
        // resets.
        dataBinding.coordinatorLayout.apply {
            onViewReset = { dataBinding.headerView.startBanner() }
            onViewScale = { dataBinding.headerView.stopBanner() }
            setZoomView(dataBinding.headerView.getZoomView())
        }
    }

    @SuppressLint("RestrictedApi")
    private fun bindTabLayout(tabList: List<TabBean>) {
        // Clears any existing tab views before the new tab list is added.
        dataBinding.tabLayout.removeAllViews()
        val tabLayout = dataBinding.tabLayout
        tabLayout.configTabLayoutConfig {
            val viewPager = dataBinding.viewPager
            ViewPager2Delegate.install(viewPager, tabLayout)
            // This only reacts when isSelect is false. It then checks the first view in
            // selectViewList: the "动态" tab re-evaluates the publish button, and any other tab
            // hides it.
            setOnSelectViewChange { _, selectViewList, isSelect, _ ->
                if (!isSelect) {
                    val textView = selectViewList.first() as? TextView
                    if ("动态" == textView?.text.toString()) {
                        checkShowPublishBtn()
                    } else {
                        dataBinding.tvPublishMoment.hide()
                    }
                }
            }
        }

        // Each tab is a plain TextView titled from TabBean, with a 16dp end margin.
        tabList.forEach {
            val textView = TextView(this)
            textView.apply {
                text = it.title
                textSize = 17f
                gravity = Gravity.CENTER
                layoutParams = XTabLayout.LayoutParams(
                    XTabLayout.LayoutParams.WRAP_CONTENT,
                    XTabLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = 16f.dp.toInt()
                }
            }
            tabLayout.addView(textView)
        }

        // The adapter gets the same tabList, so the pager pages line up with the tab views by
        // position.
        dataBinding.viewPager.adapter = MeViewPagerAdapter(this, tabList, userId)
    }

    override fun initData() {
        dataBinding.titleBar.isMe(AccountManager.isMe(userId))
        // Requests the profile data. The result arrives through the flow collected in
        // initListener.
        viewModel.sendUiIntent(PersonalUIIntent.GetUserInfoIntent(userId))
    }

    override fun onResume() {
        super.onResume()
        viewModel.reportPersonalPageShow(referPage)
    }

    override fun initListener() {
        // distinctUntilChanged skips re-emissions of an equal state, so other uiStateFlow changes
        // do not rebind the user data.
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .map { it.getUserInfoState }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        is PersonalUIState.GetUserInfoState.INIT,
                        is PersonalUIState.GetUserInfoState.LOADING -> {

                        }
                        is PersonalUIState.GetUserInfoState.SUCCEED -> {
                            // Must come before bindUserData, because bindBottomBtn reads the field
                            // rather than the parameter.
                            userInfo = it.data
                            bindUserData(it.data)
                        }
                        is PersonalUIState.GetUserInfoState.FAILED -> {

                        }
                    }

                }
        }
        // Only on the viewer's own profile are edits and moment changes listened for.
        if (AccountManager.isMe(userId)) {
            observeUserInfoUpdate()
            observeMomentListUpdate()
        }
    }

    private fun observeUserInfoUpdate() {
        // After a profile edit, the data is fetched again, and the new SUCCEED state rebinds the
        // header and the bottom bar.
        receiveEvent<EventUserInfoUpdate>(lifecycleOwner = this,lifecycleEvent = Lifecycle.Event.ON_DESTROY) {
            viewModel.sendUiIntent(PersonalUIIntent.GetUserInfoIntent(userId))
        }
    }

    private fun observeMomentListUpdate() {
        // Stores the reported list size, then refreshes the publish button only if the current tab
        // is "动态".
        receiveEvent<MomentListUpdateEvent>(lifecycleOwner = this,lifecycleEvent = Lifecycle.Event.ON_DESTROY) {
            currentMomentListSize = it.currentListSize
            val textView = dataBinding.tabLayout.currentItemView as? TextView
            if ("动态" == textView?.text.toString()) {
                checkShowPublishBtn()
            }
        }
    }

    private fun bindUserData(userInfo: UserInfoResp) {
        dataBinding.headerView.bindData(userInfo)
        // Tabs are built only on the first successful load. Later reloads leave the tabs and pager
        // adapter as they are.
        if (dataBinding.tabLayout.childCount == 0) {
            bindTabLayout(userInfo.indexTabs ?: listOf())
        }
        bindLayoutBottom()
    }

    private fun bindLayoutBottom() {
        if (AccountManager.isMe(userId)) {
            dataBinding.layoutBottom.root.hide()
        } else {
            // For other users, the pager gets an 80dp bottom margin so that the bottom bar sits
            // beneath its content.
            val layoutParams = dataBinding.viewPager.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 80.dp
            dataBinding.layoutBottom.apply {
                root.show()
                // Every call to bindLayoutBottom sets this click listener and the bottom button
                // state again.
                ivChat.onSingleClick {
                    iMessageService?.openChat(userId.toString(), 0)
                }
                bindBottomBtn()
            }
        }
    }

    private fun bindBottomBtn() {
        val layoutBottom = dataBinding.layoutBottom
        // Non-friends get "加好友". Friends get "组CP" if canMakeCp holds against the logged-in user,
        // and "私聊" otherwise.
        if (userInfo?.isFriend == true) {
            // Null on either side, for the target user or the logged-in user, counts as false.
            val canMakeCP = userInfo?.user?.canMakeCp(AccountManager.getUserInfo()?.user) == true
            if (canMakeCP) {//可以组CP
                layoutBottom.bottomBtn.apply {
                    text = "组CP"
                    onSingleClick {
                        val bundle = Bundle()
                        bundle.putString(
                            "url",
                            BaseConstants.getH5CPUrl(
                                AccountManager.getUserId().toString(),
                                userInfo?.user?.id.toString()
                            )
                        )
                        PicaPageManager.openCommonWebPage(this@PersonalActivity, bundle, -1)
                    }
                }
            } else {//私聊
                // In the "私聊" case, the small chat icon is swapped for ivChatBtn, and the main
                // button also opens the chat. Neither branch changes ivChat or ivChatBtn back.
                layoutBottom.ivChat.hide()
                layoutBottom.ivChatBtn.show()
                layoutBottom.bottomBtn.apply {
                    text = "私聊"
                    onSingleClick {
                        iMessageService?.openChat(userId.toString(), 0)
                    }
                }
            }
        } else {//加好友
            layoutBottom.bottomBtn.apply {
                text = "加好友"
                onSingleClick {
                    val userInfo = AccountManager.getUserInfo()
                    userInfo?.user?.let { authUser ->
                        this@PersonalActivity.userInfo?.user?.let { targetUser ->
                            val dialog = AddFriendDialog(
                                this@PersonalActivity, authUser, targetUser, null, null, "余额不足_加好友_个人主页")
                            // The callback re-requests the profile, so isFriend and the bottom
                            // button can be rebound from fresh data.
                            dialog.show(supportFragmentManager) {
                                viewModel.sendUiIntent(PersonalUIIntent.GetUserInfoIntent(userId))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新 TitleBar 样式
     */
    private fun updateTitleBar(scrollRatio: Float) {
        // Only a fully collapsed bar, where ratio equals exactly 1f, gets the solid color_242424
        // style with the user shown. Every other ratio restores the transparent style.
        if (scrollRatio == 1f) {
            // Before any user info has loaded, a full collapse leaves the title bar as it is.
            val user = userInfo ?: return
            dataBinding.titleBar.apply {
                showUserInfo(user.user)
                setBackgroundColor(ResourceUtils.getColor(R.color.color_242424))
                updateIcon(false,AccountManager.isMe(userId))
            }
            ImmersionBar.with(this)?.run {
                statusBarColor(R.color.color_242424)
                init()
            }

        } else {
            dataBinding.titleBar.apply {
                hideUserInfo()
                setBackgroundColor(Color.TRANSPARENT)
                updateIcon(true,AccountManager.isMe(userId))
            }
            ImmersionBar.with(this)?.run {
                statusBarColor(R.color.transparent)
                init()
            }
        }
    }

    private fun checkShowPublishBtn() {
        // The publish button shows only on the viewer's own profile when the moment list is
        // non-empty. For example, a reported size of 0 hides it.
        if (AccountManager.isMe(userId) && currentMomentListSize > 0) {
            dataBinding.tvPublishMoment.show()
        } else {
            dataBinding.tvPublishMoment.hide()
        }
    }

}
