/*
 * Invoking it calls onComplete on the wrapped emitter, ending the Completable behind it.
 */
package com.obtara.common.anim

import io.reactivex.rxjava3.core.CompletableEmitter

class RangeIntCompleteEmitter(private val emitter: CompletableEmitter) : () -> Unit {
    override fun invoke() {
        emitter.onComplete()
    }
}
