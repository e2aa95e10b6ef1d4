/*
 * Each view model owns an unbounded intent channel, drained by one coroutine in viewModelScope,
 * and a state flow created lazily from initUiState.
 */
package com.obtara.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtara.common.base.intf.IUiIntent
import com.obtara.common.base.intf.IUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The MVI base: intents sent with sendUiIntent are handled one at a time, in order, by
 * handleIntent; the page collects uiStateFlow, which starts at initUiState and changes through
 * sendUiState.
 */
abstract class BaseViewModel<UiState : IUiState, UiIntent : IUiIntent> : ViewModel() {

    /**
     * initUiState first runs when the state is first read or updated, not while this base
     * constructor runs before the subclass's fields are set.
     */
    private val _uiStateFlow by lazy { MutableStateFlow(initUiState()) }
    val uiStateFlow: StateFlow<UiState> by lazy { _uiStateFlow }

    private val uiIntents = Channel<UiIntent>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            for (intent in uiIntents) {
                handleIntent(intent)
            }
        }
    }

    abstract fun initUiState(): UiState

    abstract fun handleIntent(intent: UiIntent)

    fun sendUiIntent(intent: UiIntent) {
        // On an unlimited, open channel trySend always succeeds, so the caller never waits;
        // intents sent after viewModelScope is cleared are never handled.
        uiIntents.trySend(intent)
    }

    /** Replaces the state with the copy that reducer makes of it. */
    fun sendUiState(reducer: UiState.() -> UiState) {
        // update retries reducer if another thread changed the state in between, so reducer must
        // have no side effects.
        _uiStateFlow.update { it.reducer() }
    }
}
