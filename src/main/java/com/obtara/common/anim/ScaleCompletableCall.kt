/*
 * Holds target scaleX and scaleY with an optional duration and interpolator, and passes both axes
 * in one named-argument animate call, unlike the single-axis scale classes, which call scaleX or
 * scaleY.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.view.View

import io.reactivex.rxjava3.core.Completable

class ScaleCompletableCall(private val view: View, private val defaultScaleX: Float, private val defaultScaleY: Float, private val duration: Long?, private val interpolator: TimeInterpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.animate(scaleX = defaultScaleX, scaleY = defaultScaleY,
                duration = duration,
                interpolator = interpolator
        )
    }
}
