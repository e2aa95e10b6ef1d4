// A small replacement for Anko's doAsync (anko-commons, which Maven Central does not serve): runs
// the task on a background thread; a throwable goes to the exception handler, if any.
package org.jetbrains.anko

import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val executor = Executors.newCachedThreadPool()

fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return executor.submit<Unit> {
        try {
            context.task()
        } catch (e: Throwable) {
            // No handler drops it silently; Anko's default prints the stack trace.
            exceptionHandler?.invoke(e)
        }
    }
}
