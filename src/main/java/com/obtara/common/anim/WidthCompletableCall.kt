/*
 * Holds a view, a target width in Int and an optional duration and interpolator; each invoke
 * returns the Completable from widthToCompletable.
 */
package com.obtara.common.anim

import android.view.View
import android.view.animation.Interpolator

import io.reactivex.rxjava3.core.Completable

class WidthCompletableCall(private val view: View, private val defaultWidth: Int, private val duration: Long?, private val interpolator: Interpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.widthToCompletable(defaultWidth, duration, interpolator)
    }
}
