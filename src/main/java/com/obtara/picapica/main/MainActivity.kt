/*
 * Drives the main screen. A tab click switches the pager without animation and marks the chosen
 * icon and label. The app config and user config are requested on entry and stored in their
 * managers when they arrive, with an event announcing each one. Room minimisation events bind or
 * unbind the floating room view. The pager is set up in initView before initListener attaches the
 * clicks, and all state is collected in the activity's lifecycleScope.
 */
package com.obtara.picapica.main

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obtara.base.bean.LoadAppConfigEvent
import com.obtara.base.bean.LoadUserConfigEvent
import com.obtara.base.event.RoomMinimizationEvent
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.UserConfigManager
import com.obtara.common.base.BaseActivity
import com.obtara.common.event.receiveEvent
import com.obtara.common.event.sendEvent
import com.obtara.picapica.databinding.ActivityMainBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The main page (/app/main): the four tabs (home, moments, messages, me) over a pager, the app and
 * user config loaded on entry, and the bubble of a minimised room.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Lazy so the pairs are read from dataBinding only after it exists. A pair's index is the
     * pager page it selects, so this order must match the pages of MainViewPagerAdapter.
     */
    private val tabs by lazy {
        with(dataBinding) {
            listOf(ivMain to tvMain, ivDynamic to tvDynamic, ivMessage to tvMessage, ivMe to tvMe)
        }
    }

    override fun initView() {
        dataBinding.mainViewPager.apply {
            adapter = MainViewPagerAdapter(this@MainActivity)
            // Swiping is off, so pages change only through selectTab.
            isUserInputEnabled = false
            // With four tabs the limit is 3, so every other page stays alive and switching tabs
            // never recreates a page.
            offscreenPageLimit = tabs.size - 1
        }
        selectTab(0)
    }

    override fun initListener() {
        tabs.forEachIndexed { index, (icon, text) ->
            val select = View.OnClickListener { selectTab(index) }
            icon.setOnClickListener(select)
            text.setOnClickListener(select)
        }
    }

    override fun initObserve() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.getConfigState }.distinctUntilChanged().collect {
                // Only a Success is stored and announced, and distinctUntilChanged keeps the same
                // state from being handled twice in a row.
                if (it is MainUIState.GetConfigState.Success) {
                    AppConfigManager.setAppConfig(it.data)
                    sendEvent(LoadAppConfigEvent())
                }
            }
        }
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.getUserConfigState }.distinctUntilChanged().collect {
                if (it is MainUIState.GetUserConfigState.Success) {
                    UserConfigManager.userConfig = it.data
                    sendEvent(LoadUserConfigEvent())
                }
            }
        }
        receiveEvent<RoomMinimizationEvent> {
            val room = it.roomInfo
            // Any other case hides the view, including a minimisation event that carries no room
            // info.
            if (it.eventType == RoomMinimizationEvent.TYPE_MINIMIZATION && room != null) {
                dataBinding.roomMinimization.bind(room)
            } else {
                dataBinding.roomMinimization.unbind()
            }
        }
    }

    override fun initData() {
        viewModel.sendUiIntent(MainUIIntent.GetConfigIntent)
        viewModel.sendUiIntent(MainUIIntent.GetUserConfigIntent)
    }

    private fun selectTab(index: Int) {
        // false jumps straight to the page without the scroll animation.
        dataBinding.mainViewPager.setCurrentItem(index, false)
        // Exactly one icon and label pair ends up selected, and all the others are cleared.
        tabs.forEachIndexed { i, (icon, text) ->
            icon.isSelected = i == index
            text.isSelected = i == index
        }
    }
}
