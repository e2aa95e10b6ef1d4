/*
 * Backs a profile page by turning intents into network calls and publishing their progress as UI
 * state. handleIntent sends each intent to one of three loaders. Each loader sets its own state
 * slot to LOADING, awaits an API call inside scopeNetLife, and sends SUCCEED with the data when
 * the result is non-null. A local resp is checked in finally_, so a null or missing result becomes
 * FAILED.
 */
package com.obtara.picapica.me.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.GameData
import com.obtara.base.bean.UserInfoResp
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNonNull
import com.obtara.common.ext.ifNull
import com.obtara.picapica.me.api.MeApi
import com.obtara.picapica.me.intent.PersonalUIIntent
import com.obtara.picapica.me.state.PersonalUIState
import com.obtara.tracker.SensorsEventReport

class PersonalViewModel : BaseViewModel<PersonalUIState, PersonalUIIntent>() {

    /**
     * Backing field, written only by getUserInfo when a profile arrives.
     */
    private val _userInfoResp = MutableLiveData<UserInfoResp>()
    val userInfoResp: LiveData<UserInfoResp>
        get() = _userInfoResp

    /**
     * All three request slots start at INIT, so observers can tell "never requested" apart from
     * LOADING.
     */
    override fun initUiState(): PersonalUIState {
        return PersonalUIState(
            getUserInfoState = PersonalUIState.GetUserInfoState.INIT,
            getPresetGameState = PersonalUIState.GetPresetGameState.INIT,
            deleteUserGameState = PersonalUIState.DeleteUserGameState.INIT,
        )
    }

    override fun handleIntent(intent: PersonalUIIntent) {
        when (intent) {
            is PersonalUIIntent.GetUserInfoIntent -> getUserInfo(intent.userId)
            is PersonalUIIntent.GetPresetGameIntent -> getPresetGame()
            is PersonalUIIntent.DeleteUserGameIntent -> deleteUserGame(intent.gameId, intent.deletePosition)
        }
    }

    private fun deleteUserGame(gameId: Long, deletePosition: Int) {
        // Declared outside the scope so finally_ can see it; it stays null if deleteUserGame
        // throws or returns null.
        var resp: String? = null
        scopeNetLife {
            sendUiState {
                copy(deleteUserGameState = PersonalUIState.DeleteUserGameState.LOADING)
            }
            resp = MeApi.deleteUserGame(gameId)
            resp.ifNonNull {
                sendUiState {
                    // deletePosition is passed through unchanged beside the response, so the
                    // success state names which list position was deleted.
                    val succeedState = PersonalUIState.DeleteUserGameState.SUCCEED(this@ifNonNull, deletePosition)
                    copy(deleteUserGameState = succeedState)
                }
            }
        }.finally_ {
            resp.ifNull {
                sendUiState { copy(deleteUserGameState = PersonalUIState.DeleteUserGameState.FAILED) }
            }
        }
    }

    private fun getPresetGame() {
        var resp: GameData? = null
        scopeNetLife {
            sendUiState {
                copy(getPresetGameState = PersonalUIState.GetPresetGameState.LOADING)
            }
            resp = MeApi.getUserGamePreset()
            resp.ifNonNull {
                sendUiState {
                    // Only the preset field of GameData reaches the state.
                    val succeedState = PersonalUIState.GetPresetGameState.SUCCEED(this@ifNonNull.preset)
                    copy(getPresetGameState = succeedState)
                }
            }
        }.finally_ {
            resp.ifNull {
                sendUiState { copy(getPresetGameState = PersonalUIState.GetPresetGameState.FAILED) }
            }
        }
    }

    private fun getUserInfo(userId: Long) {
        var resp: UserInfoResp? = null
        scopeNetLife {
            sendUiState {
                copy(getUserInfoState = PersonalUIState.GetUserInfoState.LOADING)
            }
            resp = CommonApi.getUserProfileById(userId)
            resp.ifNonNull {
                // The LiveData is set before the SUCCEED state is sent, so both carry the same
                // response object.
                _userInfoResp.value = this
                sendUiState {
                    val succeedState = PersonalUIState.GetUserInfoState.SUCCEED(this@ifNonNull)
                    copy(getUserInfoState = succeedState)
                }
            }
        }.finally_ {
            resp.ifNull {
                sendUiState { copy(getUserInfoState = PersonalUIState.GetUserInfoState.FAILED) }
            }
        }
    }

    /**
     * Sends a page-view event with a fixed page name and the caller-supplied entry source.
     */
    fun reportPersonalPageShow(enterSource: String) {
        SensorsEventReport.reportShow(
            "profile_page_view_picapica",
            mapOf(
                "page_name" to "个人主页",
                "enter_source" to enterSource
            )
        )
    }

}
