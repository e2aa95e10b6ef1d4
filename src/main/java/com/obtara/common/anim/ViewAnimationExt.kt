/*
 * Turns view animations into RxJava Completables. View.animate drives the view's
 * ViewPropertyAnimator, valueAnimation drives a ValueAnimator for layout sizes, and the
 * single-property helpers and the text crossfade are built on them. Each Completable starts its
 * animation on subscribe, completes through a small emitter wrapper when it ends, and cancels it
 * on dispose only while it still runs. The size functions read their start values at subscription
 * time, so they begin from the size the view has then.
 */
package com.obtara.common.anim

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.core.animation.doOnEnd
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * Animates the given view properties together (ViewPropertyAnimator); completes when the
 * animation ends. A null property is left alone; a null duration or interpolator keeps the
 * animator's own. Disposing before the end cancels the animation.
 */
fun View.animate(
        alpha: Float? = null,
        rotation: Float? = null,
        rotationX: Float? = null,
        rotationY: Float? = null,
        scaleX: Float? = null,
        scaleY: Float? = null,
        translationX: Float? = null,
        translationY: Float? = null,
        duration: Long? = null,
        interpolator: TimeInterpolator? = null
): Completable = Completable.create { emitter ->
    val animator = animate()
    // animate() hands back the view's single ViewPropertyAnimator; each non-null value is an
    // absolute target, so alpha(0.5f) animates to 0.5, not by 0.5.
    alpha?.let { animator.alpha(it) }
    rotation?.let { animator.rotation(it) }
    rotationX?.let { animator.rotationX(it) }
    rotationY?.let { animator.rotationY(it) }
    scaleX?.let { animator.scaleX(it) }
    scaleY?.let { animator.scaleY(it) }
    translationX?.let { animator.translationX(it) }
    translationY?.let { animator.translationY(it) }
    // Duration and interpolator stay on that shared animator, so later animations of this view
    // that pass null inherit them.
    duration?.let { animator.duration = it }
    interpolator?.let { animator.interpolator = it }
    val complete = AnimateCompleteEmitter(emitter)
    var running = true
    animator.withEndAction {
        // Cleared first: completing disposes the emitter, and a following animation of this view
        // may already have been set on the same animator by then.
        running = false
        complete()
    }
    // Cancelling a ViewPropertyAnimator skips withEndAction, so a disposed Completable never
    // completes. After the end, running keeps a late dispose from cancelling whatever now runs on
    // the shared animator.
    emitter.setCancellable {
        if (running) animator.cancel()
    }
    animator.start()
}

fun View.alpha(alpha: Float, duration: Long?, interpolator: TimeInterpolator?): Completable =
        animate(alpha = alpha, duration = duration, interpolator = interpolator)

fun View.rotation(rotation: Float, duration: Long?, interpolator: TimeInterpolator?): Completable =
        animate(rotation = rotation, duration = duration, interpolator = interpolator)

fun View.rotationX(rotationX: Float, duration: Long?, interpolator: TimeInterpolator?): Completable =
        animate(rotationX = rotationX, duration = duration, interpolator = interpolator)

fun View.rotationY(rotationY: Float, duration: Long?, interpolator: TimeInterpolator?): Completable =
        animate(rotationY = rotationY, duration = duration, interpolator = interpolator)

fun View.scaleX(scaleX: Float, duration: Long?, interpolator: TimeInterpolator?): Completable =
        animate(scaleX = scaleX, duration = duration, interpolator = interpolator)

fun View.scaleY(scaleY: Float, duration: Long?, interpolator: TimeInterpolator?): Completable =
        animate(scaleY = scaleY, duration = duration, interpolator = interpolator)

fun View.translation(translationX: Float, translationY: Float, duration: Long?, interpolator: TimeInterpolator?): Completable =
        animate(translationX = translationX, translationY = translationY, duration = duration, interpolator = interpolator)

fun View.translationX(translationX: Float, duration: Long?, interpolator: TimeInterpolator?): Completable =
        animate(translationX = translationX, duration = duration, interpolator = interpolator)

fun View.translationY(translationY: Float, duration: Long?, interpolator: TimeInterpolator?): Completable =
        animate(translationY = translationY, duration = duration, interpolator = interpolator)

/**
 * Fades the text out over half the duration, sets the new text, and fades it back in.
 */
fun TextView.text(text: String?, duration: Long, interpolator: TimeInterpolator?): Completable =
        animate(alpha = 0f, duration = duration / 2, interpolator = interpolator)
                .doOnComplete { this.text = text }
                .andThen(animate(alpha = 1f, duration = duration - duration / 2, interpolator = interpolator))

/**
 * Runs a ValueAnimator and completes when it ends; disposing before the end cancels it.
 */
private fun valueAnimation(animator: ValueAnimator, duration: Long?, interpolator: Interpolator?,
                           onEnd: (CompletableEmitter) -> () -> Unit,
                           onUpdate: (ValueAnimator) -> Unit): Completable = Completable.create { emitter ->
    duration?.let { animator.duration = it }
    interpolator?.let { animator.interpolator = it }
    animator.addUpdateListener(onUpdate)
    // onEnd gets the emitter and returns the callback to run when the animator ends, such as
    // ResizeCompleteEmitter.
    val complete = onEnd(emitter)
    var running = true
    // Unlike withEndAction, doOnEnd also runs after a cancel. A cancel from elsewhere therefore
    // completes the Completable, while one from dispose calls onComplete on an already disposed
    // emitter, which RxJava ignores.
    animator.doOnEnd {
        running = false
        complete()
    }
    emitter.setCancellable {
        if (running) animator.cancel()
    }
    animator.start()
}

/**
 * Animates layoutParams.height from the current height to height (view must have layoutParams).
 */
fun View.heightToCompletable(height: Int, duration: Long?, interpolator: Interpolator?): Completable {
    val setter = HeightSetter(this)
    return Completable.defer {
        // Reads the measured height at subscription and animates it to the target; a view not yet
        // laid out reports 0 and animates from 0.
        valueAnimation(ValueAnimator.ofInt(this.height, height), duration, interpolator, ::HeightCompleteEmitter) {
            setter(it.animatedValue)
        }
    }
}

/**
 * Animates layoutParams.width from the current width to width (view must have layoutParams).
 */
fun View.widthToCompletable(width: Int, duration: Long?, interpolator: Interpolator?): Completable =
        Completable.defer {
            valueAnimation(ValueAnimator.ofInt(this.width, width), duration, interpolator, ::ResizeCompleteEmitter) {
                // Setting layoutParams.width alone does not resize the view; requestLayout makes
                // the parent lay it out again on each frame.
                layoutParams.width = it.animatedValue as Int
                requestLayout()
            }
        }

/**
 * Animates layoutParams.width and height together from the current size to width x height.
 */
fun View.resize(width: Int, height: Int, duration: Long?, interpolator: Interpolator?): Completable =
        Completable.defer {
            val fromWidth = this.width
            val fromHeight = this.height
            // One 0-to-1 fraction drives both sides so they arrive together. For example, 100x50
            // to 300x150 at fraction 0.5 gives a width of 100 + 100 = 200 and a height of 50 + 50
            // = 100.
            valueAnimation(ValueAnimator.ofFloat(0f, 1f), duration, interpolator, ::ResizeCompleteEmitter) {
                val fraction = it.animatedValue as Float
                // toInt truncates toward zero, so each frame lags the exact size by under a pixel;
                // at fraction 1 the result is exactly width and height.
                layoutParams.width = fromWidth + ((width - fromWidth) * fraction).toInt()
                layoutParams.height = fromHeight + ((height - fromHeight) * fraction).toInt()
                requestLayout()
            }
        }
