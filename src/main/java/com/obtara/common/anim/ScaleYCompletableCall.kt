/*
 * Holds a view, a target scaleY and an optional duration and interpolator, and each invoke returns
 * a Completable from the view's scaleY extension.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.view.View

import io.reactivex.rxjava3.core.Completable

class ScaleYCompletableCall(private val view: View, private val defaultScaleY: Float, private val duration: Long?, private val interpolator: TimeInterpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.scaleY(defaultScaleY, duration, interpolator)
    }
}
