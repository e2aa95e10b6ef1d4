/*
 * When invoked, it completes the wrapped emitter, letting a no-argument callback end a
 * Completable.
 */
package com.obtara.common.anim

import io.reactivex.rxjava3.core.CompletableEmitter

class HeightCompleteEmitter(private val emitter: CompletableEmitter) : () -> Unit {
    override fun invoke() {
        emitter.onComplete()
    }
}
