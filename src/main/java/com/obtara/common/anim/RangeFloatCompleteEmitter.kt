/*
 * Invoking it calls onComplete on the wrapped emitter, ending the Completable that owns it.
 */
package com.obtara.common.anim

import io.reactivex.rxjava3.core.CompletableEmitter

class RangeFloatCompleteEmitter(private val emitter: CompletableEmitter) : () -> Unit {
    override fun invoke() {
        emitter.onComplete()
    }
}
