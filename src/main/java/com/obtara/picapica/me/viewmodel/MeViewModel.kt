/*
 * Drives the "Me" screen: each intent starts one of three independent network loads (banner list,
 * own profile, user config), and each load moves only its own slice of the UI state from loading
 * to succeeded or failed. Each load runs in a scopeNetLife block, and a local resp variable is
 * shared between that block and its finally_ handler, so failure is decided by whether a response
 * was ever assigned. The other public methods only send analytics events and leave the state
 * untouched.
 */
package com.obtara.picapica.me.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.BannerModel
import com.obtara.base.bean.BannerResp
import com.obtara.base.bean.UserConfigBean
import com.obtara.base.bean.UserInfoResp
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNonNull
import com.obtara.common.ext.ifNull
import com.obtara.picapica.me.intent.MeUIIntent
import com.obtara.picapica.me.state.MeUIState
import com.obtara.tracker.SensorsEventReport

class MeViewModel : BaseViewModel<MeUIState, MeUIIntent>(){
    override fun initUiState(): MeUIState {
        // All three slices start at their init values, so the screen can tell "not yet requested"
        // apart from loading.
        return MeUIState(
            getUserBannerState = MeUIState.GetUserBannerState.INIT,
            getSelfUserInfoState = MeUIState.GetSelfUserInfoState.INIT,
            getUserConfig = MeUIState.GetUserConfigState.Init
        )
    }

    override fun handleIntent(intent: MeUIIntent) {
        when(intent) {
            is MeUIIntent.GetUserBannerIntent -> getUserBanner()
            is MeUIIntent.GetSelfInfoIntent -> getSelfUserInfo()
            is MeUIIntent.GetUserConfigIntent -> getUserConfig()
        }
    }

    /**
     * 获取：Banner
     */
    private fun getUserBanner() {
        // Declared outside the scope so that finally_ can read it; it stays null if the call
        // throws or returns null.
        var resp: BannerResp? = null
        scopeNetLife {
            sendUiState { copy(getUserBannerState = MeUIState.GetUserBannerState.LOADING) }
            resp = CommonApi.getBannerList("user")
            // A null response skips SUCCEED and leaves the state at LOADING until finally_
            // replaces it with FAILED.
            ifNonNull(resp) {
                sendUiState { copy(getUserBannerState = MeUIState.GetUserBannerState.SUCCEED(this@ifNonNull)) }
            }
        }.finally_ {
            // finally_ runs after both normal completion and failure, so one null check covers
            // both exceptions and empty responses; after a success resp is non-null and SUCCEED is
            // kept.
            ifNull(resp) {
                sendUiState { copy(getUserBannerState = MeUIState.GetUserBannerState.FAILED) }
            }
        }
    }

    /**
     * 获取：自己用户信息
     */
    private fun getSelfUserInfo() {
        var resp: UserInfoResp? = null
        scopeNetLife {
            sendUiState { copy(getSelfUserInfoState = MeUIState.GetSelfUserInfoState.LOADING) }
            // The user id is read each time the intent is handled, so the request uses whichever
            // account is current at that moment.
            val userId = AccountManager.getUserId()
            resp = CommonApi.getUserProfileById(userId)
            ifNonNull(resp){
                sendUiState { copy(getSelfUserInfoState = MeUIState.GetSelfUserInfoState.SUCCEED(this@ifNonNull)) }
            }
        }.finally_ {
            ifNull(resp) {
                sendUiState { copy(getSelfUserInfoState = MeUIState.GetSelfUserInfoState.FAILED) }
            }
        }
    }

    /**
     * 获取：User Config
     */
    private fun getUserConfig() {
        var resp: UserConfigBean? = null
        scopeNetLife {
            sendUiState { copy(getUserConfig = MeUIState.GetUserConfigState.Loading) }
            resp = CommonApi.getUserConfig()
            ifNonNull(resp){
                sendUiState { copy(getUserConfig = MeUIState.GetUserConfigState.Success(this@ifNonNull)) }
            }
        }.finally_ {
            ifNull(resp) {
                sendUiState { copy(getUserConfig = MeUIState.GetUserConfigState.Failed) }
            }
        }
    }

    /**
     * 埋点：'我的'页面曝光
     */
    fun reportMePageShow() {
        SensorsEventReport.reportShow(
            "my_page_view_picapica",
            mapOf(
                "page_name" to "我的",
            )
        )
    }

    /**
     * 埋点：'我的'页面点击
     */
    fun reportMePageClick(buttonName: String) {
        SensorsEventReport.reportShow(
            "my_page_click_picapica",
            mapOf(
                "button_name" to buttonName,
            )
        )
    }

    /**
     * 埋点：点击Banner
     */
    fun reportBannerClick(position: Int, banner: BannerModel) {
        // The position is sent exactly as the caller passes it, together with the banner's id and
        // title.
        SensorsEventReport.reportClick(
            "my_banner_click_picapica",
            mapOf(
                "banner_number" to position,
                "banner_id" to banner.id,
                "banner_txt" to banner.title,
            )
        )
    }


}
