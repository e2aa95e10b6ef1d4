/*
 * Wraps a View in an RxJava Observable and combines Completables, either subscribing to all at
 * once through mergeArray or chaining them one after another through recursive andThen calls.
 */
package com.obtara.common.anim

import android.view.View
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Animation : 简单的动画工具类使view的常用动画更加流程化
 *
 */
object Animation {

    /**
     * 定位目标View
     */
    @JvmStatic
    fun from(view: View): Observable<View> = Observable.just(view)

    /**
     * 同时执行
     */
    @JvmStatic
    fun together(vararg completables: Completable): Completable = Completable.mergeArray(*completables)

    /**
     * 顺序执行
     */
    @JvmStatic
    fun sequentially(vararg completables: Completable): Completable {
        // Calling with no arguments makes first() throw NoSuchElementException.
        var current = completables.first()
        if (completables.size > 1) {
            val transformers = completables.toMutableList().apply {
                removeAt(0)
            }.toTypedArray()
            // Recurses on the tail, so (a, b, c) becomes a.andThen(b.andThen(c)), and each one
            // starts only after the previous completes.
            current = current.andThen(sequentially(*transformers))

        }
        return current
    }
}
