/*
 * Holds a view, a target rotation and an optional duration and interpolator, and each invoke
 * returns a Completable from the view's rotation extension.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.view.View

import io.reactivex.rxjava3.core.Completable

class RotationCompletableCall(private val view: View, private val defaultRotation: Float, private val duration: Long?, private val interpolator: TimeInterpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.rotation(defaultRotation, duration, interpolator)
    }
}
