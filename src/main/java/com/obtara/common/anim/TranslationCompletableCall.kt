/*
 * Holds a view, target translationX and translationY, and an optional duration and interpolator;
 * each invoke returns one Completable from the view's translation extension covering both axes.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.view.View

import io.reactivex.rxjava3.core.Completable

class TranslationCompletableCall(private val view: View, private val defaultTranslationX: Float, private val defaultTranslationY: Float, private val duration: Long?, private val interpolator: TimeInterpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.translation(defaultTranslationX, defaultTranslationY, duration, interpolator)
    }
}
