/*
 * Holds the home screen's two independent load states, one for the couple marquee and one for
 * distribution config, each being INIT, LOADING, SUCCEED or FAILED.
 */
package com.obtara.picapica.home.state

import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.home.bean.HomeDistributeBean
import com.obtara.picapica.home.bean.HomeMarqueeBean

data class HomeUIState(
    val getCoupleMarqueeState: GetCoupleMarqueeState,
    val getHomeDistributeState: GetHomeDistributeState,
) : IUiState {
    sealed class GetCoupleMarqueeState {
        data object INIT : GetCoupleMarqueeState()
        data object LOADING : GetCoupleMarqueeState()
        data class SUCCEED(val items: List<HomeMarqueeBean>) : GetCoupleMarqueeState()
        data object FAILED : GetCoupleMarqueeState()
    }

    sealed class GetHomeDistributeState {
        data object INIT : GetHomeDistributeState()
        data object LOADING : GetHomeDistributeState()
        /**
         * Unlike the other states, this SUCCEED is a plain class, so equality is by reference and
         * two results with equal data compare unequal.
         */
        class SUCCEED(val data: HomeDistributeBean) : GetHomeDistributeState()
        data object FAILED : GetHomeDistributeState()
    }
}
