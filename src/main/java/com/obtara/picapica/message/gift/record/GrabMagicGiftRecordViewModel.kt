/*
 * Turns a load intent into a network request and reports its progress as state: the screen starts
 * at INIT, moves to START when the request begins, then to SUCCEED with the fetched bean or to
 * FAILED.
 */
package com.obtara.picapica.message.gift.record

import androidx.lifecycle.scopeNetLife

import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull
import com.obtara.picapica.message.api.MessageApi
import com.obtara.picapica.message.bean.GrabGiftRecordBean
import com.obtara.picapica.message.gift.record.LoadGrabRecordState.FAILED
import com.obtara.picapica.message.gift.record.LoadGrabRecordState.INIT
import com.obtara.picapica.message.gift.record.LoadGrabRecordState.START
import com.obtara.picapica.message.gift.record.LoadGrabRecordState.SUCCEED

class GrabMagicGiftRecordViewModel :
    BaseViewModel<GrabMagicGiftRecordUIState, GrabMagicGiftRecordUIIntent>() {
    override fun initUiState(): GrabMagicGiftRecordUIState {
        return GrabMagicGiftRecordUIState(INIT)
    }

    override fun handleIntent(intent: GrabMagicGiftRecordUIIntent) {
        when (intent) {
            is GrabMagicGiftRecordUIIntent.LoadGrabRecord -> {
                loadGrabRecord(intent.gift)
            }
        }
    }

    private fun loadGrabRecord(giftId: Long) {
        // Declared outside the scope so the finally block can tell whether a record arrived; if
        // the request throws, it stays null.
        var bean: GrabGiftRecordBean? = null
        scopeNetLife {
            sendUiState { copy(loadGrabRecordState = START) }
            bean = MessageApi.grabMagicGiftRecord(giftId)
            // A null response is reported as FAILED here, without any exception.
            if (bean != null)
                // bean is a captured var, so Kotlin cannot smart-cast it; the !! re-reads it after
                // the null check.
                sendUiState { copy(loadGrabRecordState = SUCCEED(bean!!)) }
            else
                sendUiState { copy(loadGrabRecordState = FAILED) }
        }.finally {
            // Request failed before a record arrived
            bean.ifNull { sendUiState { copy(loadGrabRecordState = FAILED) } }
        }
    }
}
