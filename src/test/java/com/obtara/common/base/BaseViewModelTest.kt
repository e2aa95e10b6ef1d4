/*
 * Checks BaseViewModel with a minimal counter: initUiState gives the first state, each sent intent
 * goes to handleIntent, and sendUiState reduces the current state with a copy.
 */
package com.obtara.common.base

import android.os.Looper
import com.obtara.common.base.intf.IUiIntent
import com.obtara.common.base.intf.IUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private data class CounterState(val count: Int, val log: List<String>) : IUiState

    private sealed class CounterIntent : IUiIntent {
        data class Add(val amount: Int) : CounterIntent()
        object Reset : CounterIntent()
    }

    private class CounterViewModel : BaseViewModel<CounterState, CounterIntent>() {
        override fun initUiState() = CounterState(0, emptyList())

        override fun handleIntent(intent: CounterIntent) {
            when (intent) {
                is CounterIntent.Add -> sendUiState { copy(count = count + intent.amount, log = log + "add") }
                CounterIntent.Reset -> sendUiState { copy(count = 0, log = log + "reset") }
            }
        }
    }

    @Test
    fun intentsBecomeStatesInTheOrderSent() {
        val viewModel = CounterViewModel()
        assertEquals(CounterState(0, emptyList()), viewModel.uiStateFlow.value)

        viewModel.sendUiIntent(CounterIntent.Add(2))
        viewModel.sendUiIntent(CounterIntent.Reset)
        viewModel.sendUiIntent(CounterIntent.Add(5))
        // Drained before reading, so any handling posted to the main thread has run.
        shadowOf(Looper.getMainLooper()).idle()

        // 2 is added, count is reset to 0, then 5 is added: count is 5, and the log shows the
        // three in sending order.
        assertEquals(CounterState(5, listOf("add", "reset", "add")), viewModel.uiStateFlow.value)
    }
}
