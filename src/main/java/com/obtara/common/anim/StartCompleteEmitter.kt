/*
 * Invoking it calls onComplete on the wrapped emitter, finishing the Completable that holds it.
 */
package com.obtara.common.anim

import io.reactivex.rxjava3.core.CompletableEmitter

class StartCompleteEmitter(private val emitter: CompletableEmitter) : () -> Unit {
    override fun invoke() {
        emitter.onComplete()
    }
}
