/*
 * Holds a view, target width and height in Int, and an optional duration and interpolator; each
 * invoke returns the Completable built by the view's resize extension.
 */
package com.obtara.common.anim

import android.view.View
import android.view.animation.Interpolator

import io.reactivex.rxjava3.core.Completable

class ResizeCompletableCall(private val view: View, private val defaultWidth: Int, private val defaultHeight: Int, private val duration: Long?, private val interpolator: Interpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.resize(defaultWidth, defaultHeight, duration, interpolator)
    }
}
