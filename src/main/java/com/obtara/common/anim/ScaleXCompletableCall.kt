/*
 * Holds a view, a target scaleX and an optional duration and interpolator, and each invoke returns
 * a Completable from the view's scaleX extension.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.view.View

import io.reactivex.rxjava3.core.Completable

class ScaleXCompletableCall(private val view: View, private val defaultScaleX: Float, private val duration: Long?, private val interpolator: TimeInterpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.scaleX(defaultScaleX, duration, interpolator)
    }
}
