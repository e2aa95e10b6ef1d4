/*
 * Holds the moment page's UI state and reports its analytics events. handleIntent takes no action
 * on any intent, and each report method builds a one-entry property map and passes it with a fixed
 * event name to SensorsEventReport.reportShow.
 */
package com.obtara.picapica.moment.viewmodel

import com.obtara.common.base.BaseViewModel
import com.obtara.picapica.moment.intent.MomentUIIntent
import com.obtara.picapica.moment.state.MomentUIState
import com.obtara.tracker.SensorsEventReport

/**
 * <p>动态相关的ViewModel
 */

class MomentViewModel : BaseViewModel<MomentUIState, MomentUIIntent>() {
    override fun initUiState(): MomentUIState {
        return MomentUIState()
    }

    override fun handleIntent(intent: MomentUIIntent) {
    }

    /**
     * 动态页面曝光
     */
    fun reportMomentPageShow() {
        val map = mutableMapOf<String, Any>()
        map["page_name"] = "动态"

        SensorsEventReport.reportShow("trends_page_view_picapica", map)
    }

    /**
     * 动态页按钮点击
     */
    fun reportMomentPageClick(buttonName: String) {
        val map = mutableMapOf<String, Any>()
        // The caller's label goes through unchanged as the button_name property.
        map["button_name"] = buttonName

        SensorsEventReport.reportShow("trends_page_click_picapica", map)
    }
}
