/*
 * Hosts the home screen: a tab strip bound to a ViewPager2, a marquee of couple entries, and
 * header buttons for search, room creation and a couple-rank link. Tabs and the distribute-dialog
 * wait come from app and user config, which loadDataFromConfig reads in initData and again on each
 * config-load event. The view model takes intents and publishes one state flow; two collectors
 * pick out the marquee and distribute slices and drive the views. A main-thread handler times
 * distribute requests: it is armed on resume and after each dialog dismissal, and cleared on pause
 * together with the visibility flag.
 */
package com.obtara.picapica.home.fragment

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.bean.LoadAppConfigEvent
import com.obtara.base.bean.LoadUserConfigEvent
import com.obtara.base.event.RoomMinimizationEvent
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.manager.UserConfigManager
import com.obtara.base.manager.dialog.GlobalDialogManager
import com.obtara.base.manager.dialog.GlobalDialogOptions
import com.obtara.base.manager.dialog.GlobalDialogPriority
import com.obtara.base.utils.GlideDataBindingComponent
import com.obtara.base.utils.TextViewUtil
import com.obtara.common.base.BaseFragment
import com.obtara.common.event.receiveEvent
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.dp
import com.obtara.common.ext.hide
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.show
import com.obtara.flutter.FlutterPageRouter
import com.obtara.picapica.home.HomeViewPagerAdapter
import com.obtara.picapica.home.bean.HomeDistributeBean
import com.obtara.picapica.home.bean.HomeMarqueeBean
import com.obtara.picapica.home.databinding.FragmentHomeBinding
import com.obtara.picapica.home.databinding.LayoutHomeMarqueeBinding
import com.obtara.picapica.home.dialog.HomeDistributeDialog
import com.obtara.picapica.home.intent.HomeUIIntent
import com.obtara.picapica.home.state.HomeUIState
import com.obtara.picapica.home.viewmodel.HomeViewModel
import com.obtara.widget.tablayout.XTabLayout
import com.obtara.widget.tablayout.delegate.ViewPager2Delegate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Set once by loadDataFromConfig, and only when app config carries tabs.
     */
    private var homeViewPagerAdapter: HomeViewPagerAdapter? = null

    /**
     * Latest dialog built from a distribute response; replaced on each SUCCEED state.
     */
    private var homeDistributeDialog: HomeDistributeDialog? = null

    /**
     * True only between onResume and onPause; gates scheduling and is read by the canShow lambda
     * handed to GlobalDialogManager.
     */
    private var isFragmentVisible = false

    override fun initView() {
        dataBinding.ivSearch.onSingleClick {
            viewModel.reportHomePageClick("\u641c\u7d22")
            ARouter.getInstance().build("/search/activity_search").navigation()
        }

        dataBinding.ivOpenRoom.onSingleClick {
            // 发送房间最小化事件
            sendEvent(RoomMinimizationEvent(2, null))

            // A null user config counts as unauthenticated, so the user is sent to the Flutter
            // authentication page.
            val isAuth = UserConfigManager.userConfig?.isIdentityAuth == true
            if(isAuth) {
                PicaPageManager.openCreateRoomPage()
            } else {
                // 未认证打开认证页面
                FlutterPageRouter.openFlutterPageFromNative(
                    "openpica://flutter/person/personAuthentication"
                )
            }


        }
        dataBinding.ivCp.onSingleClick {
            val coupleRankUrl = AppConfigManager.getAppConfig()?.links?.coupleRank

            // Nothing opens and nothing is reported when app config or its links lack a
            // couple-rank URL.
            if(coupleRankUrl != null) {
                PicaPageManager.openLink(coupleRankUrl)
                viewModel.reportHomePageClick("CP\u699c\u5355")
            }


        }

        // The listener acts only when isSelected is false: the old view drops to 16, the first
        // newly selected view grows to 20, and its text is reported as the clicked label.
        dataBinding.homeTabLayout.configTabLayoutConfig {
            // 绑定ViewPager2
            ViewPager2Delegate.install(dataBinding.homeViewPager, dataBinding.homeTabLayout)
            // 监听页面切换
            this.setOnSelectViewChange { currentView, selectViewList, isSelected, reSelect ->
                if(isSelected.not()){
                    // 之前选中的textView恢复字号
                    (currentView as? TextView)?.textSize = 16f
                    // 新选中列表的第一个
                    (selectViewList.first() as? TextView)?.let {
                        it.textSize = 20f
                        viewModel.reportHomePageClick(it.text.toString())
                    }
                   }
            }
        }
        // When the last item shows, for example index 4 of size 5, a new marquee request is sent,
        // so fresh items are fetched each time the end is reached.
        dataBinding.marqueeContainer.onShowLast = { index, size ->
            if(index == size - 1) {
                viewModel.sendUiIntent(HomeUIIntent.GetCoupleMarqueeIntent)
            }
        }
    }

    /**
     * 绑定跑马灯View
     */
    private fun bindMarqueeView(list: List<HomeMarqueeBean>){
        // An empty list hides the wrapper and returns without touching the running timer.
        if(list.isEmpty()) {
            dataBinding.marqueeContainerWrapper.hide()
            return
        }
        dataBinding.marqueeContainerWrapper.show()

        // Each item gets its own inflated row; the container takes the whole list before its timer
        // starts.
        val viewList = list.map { data ->  inflateView(data)}
        dataBinding.marqueeContainer.setMarqueeList(viewList)
        dataBinding.marqueeContainer.startTimer()
    }

    override fun onResume() {
        super.onResume()

        viewModel.reportHomePageShow()
        isFragmentVisible = true
        // Restarts the marquee timer stopped in onPause; the flag is set first because
        // startShowDistributeDialogRunnable checks it.
        dataBinding.marqueeContainer.startTimer()

        startShowDistributeDialogRunnable()
    }

    private fun startShowDistributeDialogRunnable() {
        // Nothing is posted while the wait is unknown (-1) or non-positive, or while the page is
        // hidden; a 5-second wait posts the runnable 5000 ms ahead.
        if(this.homePageStayTime > 0 && isFragmentVisible) {
            // 间隔 homePageStayTime 秒后请求首页下发弹窗
            handler.postDelayed(getHomeDistributeRunnable, this.homePageStayTime * 1000)
        }
    }

    /**
     * Bound to the main looper so the runnable runs on the UI thread; onPause clears every message
     * it holds.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val getHomeDistributeRunnable: Runnable = Runnable {
        viewModel.sendUiIntent(HomeUIIntent.GetHomeDistributeIntent)
    }

    /**
     * -1 means not yet read from user config; after that each distribute response overwrites it
     * with waitNextDistribute.
     */
    private var homePageStayTime: Long = -1 // 单位秒

    override fun initData() {
        loadDataFromConfig()
        // The marquee is requested here once; later requests come from the container reaching its
        // last item.
        viewModel.sendUiIntent(HomeUIIntent.GetCoupleMarqueeIntent)
    }

    override fun initListener() {
        // Both config events rerun the same loader because its two halves depend on different
        // configs.
        receiveEvent<LoadAppConfigEvent> {
            loadDataFromConfig()
        }
        // On a first launch both configs come after onResume, in either order.
        receiveEvent<LoadUserConfigEvent> {
            loadDataFromConfig()
        }
        observeGetCoupleMarqueeState()
        observeGetHomeDistributeState()
    }

    private fun observeGetCoupleMarqueeState() {
        lifecycleScope.launch {
            // distinctUntilChanged stops changes to other slices, such as the distribute state,
            // from rebinding the marquee with an equal slice.
            viewModel.uiStateFlow.map { it.getCoupleMarqueeState }.distinctUntilChanged().collect {
                when(it) {
                    is HomeUIState.GetCoupleMarqueeState.INIT, is HomeUIState.GetCoupleMarqueeState.LOADING -> {
                    }
                    is HomeUIState.GetCoupleMarqueeState.SUCCEED -> {
                        // INIT, LOADING and FAILED are ignored, so the last bound list stays on
                        // screen.
                        bindMarqueeView(it.items)
                    }
                    is HomeUIState.GetCoupleMarqueeState.FAILED -> {
                    }
                }
            }
        }
    }

    private fun observeGetHomeDistributeState() {
        lifecycleScope.launch {
            // Same filtering for the distribute slice; only SUCCEED builds a dialog.
            viewModel.uiStateFlow.map { it.getHomeDistributeState }.distinctUntilChanged().collect {
                when(it) {
                    is HomeUIState.GetHomeDistributeState.INIT, is HomeUIState.GetHomeDistributeState.LOADING -> {
                    }
                    is HomeUIState.GetHomeDistributeState.SUCCEED -> {
                        showHomeDistributeDialog(it.data)
                    }
                    is HomeUIState.GetHomeDistributeState.FAILED -> {
                    }
                }

            }
        }
    }

    /**
     * The response's wait is stored before the dialog is built, so the onDismiss callback
     * reschedules with that new delay.
     */
    private fun showHomeDistributeDialog(data: HomeDistributeBean) {

        // 下次弹窗间隔时间
        this.homePageStayTime = data.waitNextDistribute

        homeDistributeDialog = HomeDistributeDialog(activity, childFragmentManager, data).also {dialog ->
            dialog.onDismiss = {
                // 开始下次弹窗计时
                startShowDistributeDialogRunnable()
            }
        }

        // 页面可见且有展示时长时才弹出dialog
        if(isFragmentVisible && data.duration > 0) {
            homeDistributeDialog?.also {
                // Queued at NORMAL priority; canShow reads isFragmentVisible whenever the manager
                // calls it, not the value at queue time.
                GlobalDialogManager.addDialog(it, GlobalDialogOptions(
                    priority = GlobalDialogPriority.NORMAL,
                    canShow = {
                        isFragmentVisible
                    }
                ))
            }
        }
    }

    /**
     * inflate跑马灯条目View
     */
    private fun inflateView(marqueeData: HomeMarqueeBean): View {
        // Inflated against the marquee container with attach false, so layout params come from the
        // container while adding the row is left to setMarqueeList.
        return LayoutHomeMarqueeBinding.inflate(LayoutInflater.from(context), dataBinding.marqueeContainer, false).apply {

            // 设置数据
            // 自定义样式标签
            TextViewUtil.setHtmlHighLight(tvCpContent, marqueeData.content)
            // Reads images[0] and images[1] for the left and right avatars, so each item is
            // expected to carry two images.
            GlideDataBindingComponent.loadImageCircle(ivAvatarLeft, marqueeData.images[0])
            GlideDataBindingComponent.loadImageCircle(ivAvatarRight, marqueeData.images[1])

        }.root
    }

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
        dataBinding.marqueeContainer.stopTimer()
        // Passing null drops every pending callback on this handler, cancelling the scheduled
        // distribute request until onResume posts a new one.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 根据配置动态初始化内容数据，如首页tab等
     */
    private fun loadDataFromConfig() {
        // Runs only while no adapter exists, so tabs are added once; later LoadAppConfigEvent
        // calls do nothing once the adapter is set.
        if(homeViewPagerAdapter == null) {
            AppConfigManager.getAppConfig()?.also {
                // 加载并配置首页tab
                it.indexTabs?.let { indexTabs ->
                    var activatedIndex = -1
                    // Each tab becomes a centered TextView with a 16dp end margin; if several tabs
                    // are activated the last wins, e.g. flags on tabs 1 and 3 select index 3.
                    indexTabs.forEachIndexed { index, tabBean ->
                        val textView = TextView(context).apply {
                            text = tabBean.title
                            gravity = Gravity.CENTER
                        }
                        val params = XTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            marginEnd = 16f.dp.toInt()
                        }
                        dataBinding.homeTabLayout.addView(textView, params)

                        // 记录选中项
                        if(tabBean.activated){
                            activatedIndex = index
                        }
                    }

                    // Built from the same indexTabs list that produced the tab views.
                    homeViewPagerAdapter = HomeViewPagerAdapter(activity, indexTabs)

                    with(dataBinding) {
                        homeViewPager.adapter = homeViewPagerAdapter
                        // 设置选中项，需在设置adapter之后才生效
                        if(activatedIndex >= 0) {
                            homeViewPager.currentItem = activatedIndex
                        }
                    }
                }
            }
        }

        // Read once (-1 until then): homePageStayTime is no longer refreshed from user config.
        if(this.homePageStayTime < 0) {
            UserConfigManager.userConfig?.also {
                // The Int setting is taken as seconds; e.g. 10 becomes a 10000 ms delay once
                // scheduled.
                this.homePageStayTime = it.indexDistributionWait.toLong()
                // A non-positive configured wait falls back to 3 seconds, so once user config is
                // present the first distribute request is always scheduled: here when it comes
                // after onResume (a first launch), else by onResume.
                if(this.homePageStayTime <= 0) {
                    this.homePageStayTime = 3
                }
                startShowDistributeDialogRunnable()
            }
        }
    }



}
