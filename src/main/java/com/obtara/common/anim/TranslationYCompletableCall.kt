/*
 * Holds a view, a target translationY and an optional duration and interpolator; each invoke
 * returns the Completable produced by the view's translationY extension.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.view.View

import io.reactivex.rxjava3.core.Completable

class TranslationYCompletableCall(private val view: View, private val defaultTranslationY: Float, private val duration: Long?, private val interpolator: TimeInterpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.translationY(defaultTranslationY, duration, interpolator)
    }
}
