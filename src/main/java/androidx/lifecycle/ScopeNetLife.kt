package androidx.lifecycle

import com.obtara.net.scope.AndroidScope
import com.obtara.net.scope.scopeNetLife as netScopeNetLife

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Network work of a ViewModel (the same as com.obtara.net.scope.scopeNetLife): cancelled when it is cleared. */
fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = netScopeNetLife(dispatcher, block)
