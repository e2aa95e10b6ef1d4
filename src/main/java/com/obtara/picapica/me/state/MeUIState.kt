/*
 * Models the "me" screen's UI state as three separate fetch states: banner, the user's own info
 * and user config. Each one is a sealed class with initial, loading, succeeded and failed cases,
 * and only the success case carries data.
 */
package com.obtara.picapica.me.state

import com.obtara.base.bean.BannerResp
import com.obtara.base.bean.UserConfigBean
import com.obtara.base.bean.UserInfoResp
import com.obtara.common.base.intf.IUiState

/**
 * Each request has its own field, so a failed banner fetch leaves user info and config as they
 * were. copy() can replace one field at a time.
 */
data class MeUIState(
    val getUserBannerState: GetUserBannerState,
    val getSelfUserInfoState: GetSelfUserInfoState,
    val getUserConfig: GetUserConfigState,
) : IUiState {
    /**
     * Callers can match on the banner state with exhaustive when branches.
     */
    sealed class GetUserBannerState {
        /** 初始化，还没有开始获取 */
        data object INIT : GetUserBannerState()

        /** 获取成功 */
        data class SUCCEED(val data: BannerResp) : GetUserBannerState()

        /** 正在拉取... */
        data object LOADING : GetUserBannerState()

        /** 失败 */
        data object FAILED : GetUserBannerState()
    }

    sealed class GetSelfUserInfoState {
        /** 初始化，还没有开始获取 */
        data object INIT : GetSelfUserInfoState()

        /** 获取成功 */
        data class SUCCEED(val data: UserInfoResp) : GetSelfUserInfoState()

        /** 正在拉取... */
        data object LOADING : GetSelfUserInfoState()

        /** 失败 */
        data object FAILED : GetSelfUserInfoState()
    }

    /**
     * The case names here are mixed case, unlike the other two states. Success allows null data,
     * so a successful fetch can still yield no config.
     */
    sealed class GetUserConfigState {
        /** 初始化 */
        data object Init : GetUserConfigState()

        /** 成功 */
        data class Success(
            val data: UserConfigBean?
        ) : GetUserConfigState()

        /** 正在拉取... */
        data object Loading : GetUserConfigState()

        /** 失败 */
        data object Failed : GetUserConfigState()
    }
}
