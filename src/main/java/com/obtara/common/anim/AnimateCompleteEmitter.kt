/*
 * Wraps a CompletableEmitter as the plain callback that View.animate runs as its end action.
 */
package com.obtara.common.anim

import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * Completion callback that ends the wrapped Completable. Calls after its first terminal event are
 * ignored.
 */
class AnimateCompleteEmitter(private val emitter: CompletableEmitter) : () -> Unit {
    override fun invoke() {
        emitter.onComplete()
    }
}
