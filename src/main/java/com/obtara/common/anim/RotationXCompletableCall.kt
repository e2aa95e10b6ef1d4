/*
 * Holds a view, a target rotationX and an optional duration and interpolator; each invoke returns
 * the Completable produced by the view's rotationX extension.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.view.View

import io.reactivex.rxjava3.core.Completable

class RotationXCompletableCall(private val view: View, private val defaultRotationX: Float, private val duration: Long?, private val interpolator: TimeInterpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.rotationX(defaultRotationX, duration, interpolator)
    }
}
