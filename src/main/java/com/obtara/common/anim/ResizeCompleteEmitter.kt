/*
 * Wraps a CompletableEmitter as the onEnd callback valueAnimation uses for width and size
 * animations.
 */
package com.obtara.common.anim

import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * Completion callback that finishes the wrapped Completable. Repeat calls after termination have
 * no effect.
 */
class ResizeCompleteEmitter(private val emitter: CompletableEmitter) : () -> Unit {
    override fun invoke() {
        emitter.onComplete()
    }
}
