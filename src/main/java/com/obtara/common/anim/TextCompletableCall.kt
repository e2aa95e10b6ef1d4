/*
 * Here duration is a required Long, not nullable as in the other calls; the target text may be
 * null and goes unchanged to the TextView's text extension.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.widget.TextView

import io.reactivex.rxjava3.core.Completable

class TextCompletableCall(private val view: TextView, private val defaultText: String?, private val duration: Long, private val interpolator: TimeInterpolator?) : () -> Completable {
    override fun invoke(): Completable {
        return view.text(defaultText, duration, interpolator)
    }
}
