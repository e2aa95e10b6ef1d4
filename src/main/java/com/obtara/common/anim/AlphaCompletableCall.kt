/*
 * Holds a view, a target alpha and an optional duration and interpolator, and each invoke returns
 * a new Completable from the view's alpha extension.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.view.View

import io.reactivex.rxjava3.core.Completable

class AlphaCompletableCall(private val view: View, private val defaultAlpha: Float, private val duration: Long?, private val interpolator: TimeInterpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.alpha(defaultAlpha, duration, interpolator)
    }
}
