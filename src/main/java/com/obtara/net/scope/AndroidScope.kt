/*
 * Runs launched blocks in a scope whose context joins the dispatcher, a SupervisorJob under the
 * optional parent, and an exception handler that reads the catch field only when an error arrives,
 * so a catch set after launch still applies. Calls chain: launch stores its job in work, and
 * finally hooks onto that job, so finally only works after launch. Cancelling the scope, by
 * lifecycle event or by the parent, cancels every job launched in it.
 */
package com.obtara.net.scope

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.obtara.net.NetConfig

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A coroutine scope for one piece of work, started by [launch]: an error goes to the block given
 * to [catch] (else to [handleError]), and the blocks given to [finally] run when the work ends,
 * with the error or null. It is cancelled when [lifecycleOwner] reaches [lifeEvent], or with its
 * [parent] job.
 *
 * The default dispatcher (Main) posts the work, so catch and finally chained right after the
 * launch are always in place before it runs; a finally chained after the end still runs, at once.
 */
open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    parent: Job? = null
) : CoroutineScope {

    /**
     * Read by the exception handler at error time, not at launch; a later catch call replaces it.
     */
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null

    /**
     * Holds the most recent job; a second launch replaces it, so a later finally attaches only to
     * that one.
     */
    private var work: Job? = null

    /**
     * With SupervisorJob a failed launch does not cancel the scope, so later launches in it still
     * run.
     */
    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob(parent) + CoroutineExceptionHandler { _, e -> catch?.invoke(this, e) ?: handleError(e) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Fires once, because the observer removes itself after cancelling.
                if (event == lifeEvent) {
                    cancel()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        // The cast calls the kotlinx launch extension; without it this member launch would call
        // itself.
        work = (this as CoroutineScope).launch(block = block)
        return this
    }

    fun catch(block: AndroidScope.(e: Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }

    fun finally(block: AndroidScope.(e: Throwable?) -> Unit): AndroidScope {
        // Runs after the catch block: the error (a CancellationException when cancelled) or null.
        work?.invokeOnCompletion { block(this, it) }
        return this
    }

    /** Same as [finally]. */
    fun finally_(block: AndroidScope.(e: Throwable?) -> Unit): AndroidScope = finally(block)

    /** Same as [finally], for a block that takes the scope as a plain first parameter. */
    @JvmName("finallyWithScope")
    fun finally_(block: (scope: AndroidScope, e: Throwable?) -> Any?): AndroidScope = finally { block(this, it) }

    /** Handles an error that no catch block took: logged here. */
    open fun handleError(e: Throwable) {
        Log.e(TAG, "scope failed: $e")
        if (NetConfig.debug) e.printStackTrace()
    }

    private companion object {
        const val TAG = "AndroidScope"
    }
}
