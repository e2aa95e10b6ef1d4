/*
 * When invoked, it completes the wrapped emitter, so a plain no-argument callback can finish a
 * Completable.
 */
package com.obtara.common.anim

import io.reactivex.rxjava3.core.CompletableEmitter

class BackgroundColorCompleteEmitter(private val emitter: CompletableEmitter) : () -> Unit {
    override fun invoke() {
        emitter.onComplete()
    }
}
