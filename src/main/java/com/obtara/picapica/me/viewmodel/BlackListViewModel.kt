/*
 * Turns blacklist intents into UI state updates for two operations: fetching a page of blocked
 * users and deleting one of them. Each operation runs its request inside scopeNetLife and
 * publishes LOADING first, then SUCCEED built from the response. Its finally block publishes
 * FAILED when no response was stored. That covers both a null result and a request that throws
 * before resp is assigned.
 */
package com.obtara.picapica.me.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNonNull
import com.obtara.common.ext.ifNull
import com.obtara.picapica.me.api.MeApi
import com.obtara.picapica.me.bean.BlackListResp
import com.obtara.picapica.me.intent.BlackListUiIntent
import com.obtara.picapica.me.state.BlackListUIState

class BlackListViewModel : BaseViewModel<BlackListUIState, BlackListUiIntent>() {
    override fun initUiState(): BlackListUIState {
        return BlackListUIState(
            getBlackListUIState = BlackListUIState.GetBlackListUIState.INIT,
            deleteBlackUserUIState = BlackListUIState.DeleteBlackUserUIState.INIT
        )
    }

    override fun handleIntent(intent: BlackListUiIntent) {
        when(intent) {
            is BlackListUiIntent.GetBlackListIntent -> {
                getBlackList(intent)
            }
            is BlackListUiIntent.DeleteBlackUserIntent -> {
                deleteBlackUser(intent)
            }
        }
    }

    private fun deleteBlackUser(intent: BlackListUiIntent.DeleteBlackUserIntent) {
        // Declared outside the scope so the finally block can test it; it stays null if
        // MeApi.deleteBlackUser throws or returns null.
        var resp:String? = null
        scopeNetLife {
            sendUiState {
                copy(
                    deleteBlackUserUIState = BlackListUIState.DeleteBlackUserUIState.LOADING
                )
            }
            resp = MeApi.deleteBlackUser(intent.deleteUserId)
            resp.ifNonNull {
                sendUiState {
                    // The success state carries intent.deletePosition alongside the response, so
                    // observers know which entry the deleted user occupied.
                    copy(
                        deleteBlackUserUIState = BlackListUIState.DeleteBlackUserUIState.SUCCEED(this@ifNonNull,intent.deletePosition)
                    )
                }
            }
        }.finally {
            resp.ifNull {
                sendUiState {
                    copy(
                        deleteBlackUserUIState = BlackListUIState.DeleteBlackUserUIState.FAILED
                    )
                }
            }
        }
    }

    private fun getBlackList(intent: BlackListUiIntent.GetBlackListIntent) {
        // Shared with the finally block, as in deleteBlackUser; null there means the fetch
        // produced nothing.
        var resp:BlackListResp? = null
        scopeNetLife {
            // Only page 1 switches to LOADING; for page 2 or later, the state stays as it was
            // until SUCCEED or FAILED arrives.
            if (intent.page == 1) {
                sendUiState {
                    copy(
                        getBlackListUIState = BlackListUIState.GetBlackListUIState.LOADING
                    )
                }
            }
            // The request is keyed by lastId; page is used only by the LOADING check above.
            resp = MeApi.getUserBlackList(intent.lastId)
            resp.ifNonNull {
                sendUiState {
                    copy(
                        getBlackListUIState = BlackListUIState.GetBlackListUIState.SUCCEED(this@ifNonNull)
                    )
                }
            }
        }.finally {
            resp.ifNull {
                sendUiState {
                    copy(
                        getBlackListUIState = BlackListUIState.GetBlackListUIState.FAILED
                    )
                }
            }
        }

    }
}
