/*
 * Turns moment-list intents into network calls and UI state changes. handleIntent sends each
 * intent to a helper, and each helper runs its request in a scopeNetLife coroutine. The list,
 * banner and delete helpers each replace one field of the state through sendUiState with copy, so
 * the other two sub-states stay as they are. Like and unlike requests change no state, and
 * reportBannerClick only sends an analytics event.
 */
package com.obtara.picapica.moment.viewmodel

import androidx.lifecycle.scopeNetLife

import com.obtara.base.api.CommonApi
import com.obtara.base.bean.BannerModel
import com.obtara.common.base.BaseViewModel
import com.obtara.picapica.moment.api.MomentApi
import com.obtara.picapica.moment.intent.MomentListUIIntent
import com.obtara.picapica.moment.state.MomentListUIState
import com.obtara.tracker.SensorsEventReport

class MomentListViewModel : BaseViewModel<MomentListUIState, MomentListUIIntent>() {
    /**
     * All three sub-states start at INIT, so the UI can tell that no request has run yet.
     */
    override fun initUiState(): MomentListUIState {
        return MomentListUIState(
            MomentListUIState.GetMomentListState.INIT,
            MomentListUIState.GetMomentBannerListState.INIT,
            MomentListUIState.DeleteMomentState.INIT
        )
    }

    override fun handleIntent(intent: MomentListUIIntent) {
        when (intent) {
            is MomentListUIIntent.GetMomentListIntent -> {
                getMomentList(intent.module, intent.userId, intent.page, intent.lastId)
            }

            is MomentListUIIntent.LikeMomentIntent -> {
                // The like or unlike result is ignored, so neither success nor failure reaches the
                // UI state.
                scopeNetLife {
                    if (intent.isLike) {
                        MomentApi.likeMoment(intent.momentId)
                    } else {
                        MomentApi.unlikeMoment(intent.momentId)
                    }
                }
            }

            is MomentListUIIntent.GetMomentBannerListIntent -> {
                getMomentBannerList()
            }

            is MomentListUIIntent.DeleteMomentIntent -> {
                deleteMoment(intent.momentId)
            }
        }
    }

    private fun getMomentList(module: String, userId: Long, page: Int, lastId: Long) {
        scopeNetLife {
            // Only the first page emits LOADING, so loading later pages leaves the current list
            // state in place until the response arrives.
            if (page == 1) {
                sendUiState {
                    copy(
                        getMomentListState = MomentListUIState.GetMomentListState.LOADING
                    )
                }
            }
            try {
                // Page 1 always sends 0 as the cursor, whatever lastId holds. For example, page 1
                // with lastId 57 sends 0, while page 2 with lastId 57 sends 57.
                val momentList = MomentApi.getMomentList(module, userId, page, if (page == 1) 0L else lastId)
                // A null response emits nothing, so a first-page request whose response is null
                // stays in LOADING.
                momentList?.let {
                    sendUiState {
                        copy(
                            getMomentListState = MomentListUIState.GetMomentListState.SUCCEED(it.items, it.hasMore),
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                sendUiState {
                    copy(
                        getMomentListState = MomentListUIState.GetMomentListState.FAILED,
                    )
                }
            }
        }
    }

    private fun getMomentBannerList() {
        scopeNetLife {
            try {
                val banners = CommonApi.getBannerList("moment")
                // A null banner list emits no state, so the banner state keeps its previous value.
                banners?.let {
                    sendUiState {
                        copy(
                            getMomentBannerListState = MomentListUIState.GetMomentBannerListState.SUCCEED(it),
                        )
                    }
                }
            } catch (exception: Exception) {
                sendUiState {
                    copy(
                        getMomentBannerListState = MomentListUIState.GetMomentBannerListState.FAILED,
                    )
                }
            }
        }
    }

    private fun deleteMoment(momentId: Long) {
        scopeNetLife {
            // Unlike the list request, a delete always emits LOADING first, whatever happened
            // before.
            sendUiState {
                copy(
                    deleteMomentState = MomentListUIState.DeleteMomentState.LOADING,
                )
            }
            try {
                val status = MomentApi.deleteMoment(momentId)
                // SUCCEED carries the requested momentId, not the response, so the UI knows which
                // item was deleted. A null status emits nothing and leaves the state at LOADING.
                status?.let {
                    sendUiState {
                        copy(
                            deleteMomentState = MomentListUIState.DeleteMomentState.SUCCEED(momentId),
                        )
                    }
                }
            } catch (exception: Exception) {
                sendUiState {
                    copy(
                        deleteMomentState = MomentListUIState.DeleteMomentState.FAILED
                    )
                }
            }
        }
    }

    /**
     * 点击动态banner
     */
    fun reportBannerClick(position: Int, banner: BannerModel) {
        // The banner's position, id and title are sent as properties of the click event.
        SensorsEventReport.reportClick(
            "trends_banner_click_picapica",
            mapOf(
                "banner_number" to position,
                "banner_id" to banner.id,
                "banner_txt" to banner.title,
            )
        )
    }

}
