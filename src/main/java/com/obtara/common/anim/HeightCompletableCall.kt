/*
 * Holds a view, a target height in Int and an optional duration and interpolator; each invoke
 * returns the Completable from heightToCompletable.
 */
package com.obtara.common.anim

import android.view.View
import android.view.animation.Interpolator

import io.reactivex.rxjava3.core.Completable

class HeightCompletableCall(private val view: View, private val defaultHeight: Int, private val duration: Long?, private val interpolator: Interpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.heightToCompletable(defaultHeight, duration, interpolator)
    }
}
