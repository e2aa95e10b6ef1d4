/*
 * Wraps an Interpolator chosen by the constructor and forwards getInterpolation to it. With no
 * arguments it is linear, with one control point a quadratic curve, and with two a cubic curve;
 * each curve has its ends fixed at (0,0) and (1,1).
 */
package com.obtara.common.utils

import android.graphics.PointF
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat

class BezierInterpolator : Interpolator {
    private val impl: Interpolator

    constructor() {
        // With no control points the output equals the input.
        impl = LinearInterpolator()
    }

    constructor(controlX: Float, controlY: Float) {
        impl = PathInterpolatorCompat.create(controlX, controlY)
    }

    constructor(controlPoint: PointF) : this(controlPoint.x, controlPoint.y)

    constructor(controlX1: Float, controlY1: Float, controlX2: Float, controlY2: Float) {
        impl = PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2)
    }

    constructor(controlPoint1: PointF, controlPoint2: PointF) : this(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y)

    override fun getInterpolation(input: Float): Float {
        return impl.getInterpolation(input)
    }
}
