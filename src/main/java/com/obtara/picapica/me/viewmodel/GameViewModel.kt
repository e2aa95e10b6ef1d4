/*
 * Runs the game-card network requests behind one screen and reports its creation event to
 * analytics. handleIntent routes each intent to one request, which sets its state slot to LOADING,
 * calls MeApi, and sets SUCCEED with the returned value. A finally_ block then sets FAILED if no
 * value was received. The three requests write separate fields of one GameUIState, so one
 * request's result does not overwrite another's.
 */
package com.obtara.picapica.me.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.base.bean.GameData
import com.obtara.base.bean.UserGame
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNonNull
import com.obtara.common.ext.ifNull
import com.obtara.picapica.me.api.MeApi
import com.obtara.picapica.me.intent.GameUIIntent
import com.obtara.picapica.me.intent.GameUIIntent.AddUserGameIntent
import com.obtara.picapica.me.intent.GameUIIntent.GetPresetGameIntent
import com.obtara.picapica.me.intent.GameUIIntent.UpdateUserGameIntent
import com.obtara.picapica.me.state.GameUIState
import com.obtara.picapica.me.state.GameUIState.AddUserGameState
import com.obtara.picapica.me.state.GameUIState.GetPresetGameState
import com.obtara.picapica.me.state.GameUIState.UpdateUserGameState
import com.obtara.tracker.SensorsEventReport

class GameViewModel : BaseViewModel<GameUIState, GameUIIntent>() {
    override fun initUiState(): GameUIState {
        // All three slots start at INIT, and each request later replaces only its own slot through
        // copy, leaving the other two unchanged.
        return GameUIState(GetPresetGameState.INIT, AddUserGameState.INIT, UpdateUserGameState.INIT)
    }

    override fun handleIntent(intent: GameUIIntent) {
        when (intent) {
            is GetPresetGameIntent -> getPresetGame()
            is AddUserGameIntent -> addUserGame(intent.userGame)
            is UpdateUserGameIntent -> updateUserGame(intent.userGame)
        }
    }

    private fun updateUserGame(userGame: UserGame) {
        // resp is declared outside scopeNetLife so that the finally_ block can see whether a value
        // arrived; it stays null if the API returns null or if the call throws before the
        // assignment.
        var resp: UserGame? = null
        scopeNetLife {
            sendUiState { copy(updateUserGame = UpdateUserGameState.LOADING) }
            resp = MeApi.updateUserGame(userGame)
            resp.ifNonNull {
                sendUiState { copy(updateUserGame = UpdateUserGameState.SUCCEED(this@ifNonNull)) }
            }
        }.finally_ {
            // No response means the request failed
            resp.ifNull {
                sendUiState { copy(updateUserGame = UpdateUserGameState.FAILED) }
            }
        }
    }

    private fun addUserGame(userGame: UserGame) {
        var resp: UserGame? = null
        scopeNetLife {
            // LOADING is sent inside the scope, before the call, so the screen can show progress
            // while addUserGame runs.
            sendUiState { copy(addUserGame = AddUserGameState.LOADING) }
            resp = MeApi.addUserGame(userGame)
            resp.ifNonNull {
                sendUiState { copy(addUserGame = AddUserGameState.SUCCEED(this@ifNonNull)) }
            }
        }.finally_ {
            resp.ifNull {
                sendUiState { copy(addUserGame = AddUserGameState.FAILED) }
            }
        }
    }

    private fun getPresetGame() {
        var resp: GameData? = null
        scopeNetLife {
            sendUiState { copy(getPresetGame = GetPresetGameState.LOADING) }
            resp = MeApi.getUserGamePreset()
            resp.ifNonNull {
                // Only the preset field of GameData reaches the UI state; the rest of the response
                // is dropped here.
                sendUiState { copy(getPresetGame = GetPresetGameState.SUCCEED(this@ifNonNull.preset)) }
            }
        }.finally_ {
            resp.ifNull {
                sendUiState { copy(getPresetGame = GetPresetGameState.FAILED) }
            }
        }
    }

    /**
     * 上报-游戏名片-创建游戏方式
     * @param createType 创建游戏方式
     * @param game 游戏名片模型
     */
    fun reportGameCardCreate(createType: String, game: UserGame) {
        // Field names are renamed for the event: gameName goes under game_type and division under
        // game_level.
        val map = mapOf<String, Any>(
            "create_type" to createType,
            "game_type" to game.gameName,
            "game_platform" to game.platform,
            "game_area" to game.area,
            "game_level" to game.division
        )
        // All five properties are sent as one click event named game_card_create_picapica.
        SensorsEventReport.reportClick("game_card_create_picapica", map)
    }
}
