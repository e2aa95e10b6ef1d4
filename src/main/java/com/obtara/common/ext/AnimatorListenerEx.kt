/*
 * Only the end callback can be set: onAnimatorEnd stores one block, a later call replaces it, and
 * onAnimationEnd passes the animator to it, while start, cancel and repeat are ignored.
 */
package com.obtara.common.ext

import android.animation.Animator

/**
 * An Animator.AnimatorListener set up with blocks; a block not given does nothing.
 */
class AnimatorListenerEx : Animator.AnimatorListener {

    private var end: ((Animator?) -> Unit)? = null

    fun onAnimatorEnd(block: (Animator?) -> Unit) {
        end = block
    }

    override fun onAnimationEnd(animation: Animator) {
        end?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
