/*
 * Serves the home screen's couple marquee and distribute data as one HomeUIState and sends
 * page-view and click events to SensorsEventReport. Views send intents to handleIntent, which
 * starts a network coroutine per request and publishes each result by copying the current state.
 * Each request changes only its own field, so one result never overwrites the other's state.
 */
package com.obtara.picapica.home.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.common.base.BaseViewModel
import com.obtara.picapica.home.api.HomeApi
import com.obtara.picapica.home.intent.HomeUIIntent
import com.obtara.picapica.home.intent.HomeUIIntent.GetCoupleMarqueeIntent
import com.obtara.picapica.home.intent.HomeUIIntent.GetHomeDistributeIntent
import com.obtara.picapica.home.state.HomeUIState
import com.obtara.picapica.home.state.HomeUIState.GetCoupleMarqueeState
import com.obtara.picapica.home.state.HomeUIState.GetHomeDistributeState
import com.obtara.tracker.SensorsEventReport

internal class HomeViewModel : BaseViewModel<HomeUIState, HomeUIIntent>() {

    /**
     * Both sections start as INIT until the matching intent is handled.
     */
    override fun initUiState(): HomeUIState {
        return HomeUIState(
            GetCoupleMarqueeState.INIT,
            GetHomeDistributeState.INIT
        )
    }

    /**
     * The when covers two intent types, and each starts its own request.
     */
    override fun handleIntent(intent: HomeUIIntent) {
        when (intent) {
            is GetCoupleMarqueeIntent -> {
                getCoupleMarquee()
            }

            is GetHomeDistributeIntent -> {
                getHomeDistribute()
            }
        }
    }

    /**
     * 神策上报页面曝光事件 (首页)
     */
    fun reportHomePageShow() {
        // The page name is sent as a fixed label.
        SensorsEventReport.reportShow(
            event = "home_page_view_picapica",
            mapOf(
                "page_name" to "首页"
            )
        )
    }

    /**
     * 神策上报页面点击事件
     */
    fun reportHomePageClick(buttonName: String) {
        // The caller's buttonName becomes the button_name property.
        SensorsEventReport.reportShow(
            event = "home_page_click_picapica",
            mapOf(
                "button_name" to buttonName
            )
        )
    }
    /**
     * 获取跑马灯列表
     */
    private fun getCoupleMarquee() {
        scopeNetLife {
            // LOADING is set before the request so the view can show progress.
            sendUiState { copy(getCoupleMarqueeState = GetCoupleMarqueeState.LOADING) }
            try {
               val resp =  HomeApi.getCoupleMarqueeList()

                // Only a non-null response becomes SUCCEED carrying its items list.
                if (resp!=null){
                    sendUiState {
                        copy(getCoupleMarqueeState = GetCoupleMarqueeState.SUCCEED(resp.items))
                    }
                }
            }catch (e:Exception){
                // Any Exception from the request becomes FAILED, without its cause.
                sendUiState {
                    copy(getCoupleMarqueeState = GetCoupleMarqueeState.FAILED)
                }
            }
        }
    }
    private fun getHomeDistribute() {
        scopeNetLife {
            try {

               // No LOADING is sent here, so this field goes straight from its previous value to
               // SUCCEED or FAILED.
               val bean =  HomeApi.getHomeDistribute()
                if (bean!=null){
                    // The whole response bean is stored, not one of its fields.
                    sendUiState {
                        copy(getHomeDistributeState = GetHomeDistributeState.SUCCEED(bean))
                    }
                }
            }catch (e:Exception){
                sendUiState {
                    copy(getHomeDistributeState = GetHomeDistributeState.FAILED)
                }
            }
        }
    }
}
