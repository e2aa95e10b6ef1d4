/*
 * Registers a new AnimatorListenerEx on the animator, runs the block on it, and returns the
 * animator for chaining.
 */
package com.obtara.common.ext

import android.animation.Animator

inline fun Animator.addAnimatorListenerEx(listener: AnimatorListenerEx.() -> Unit): Animator {
    val listenerEx = AnimatorListenerEx()
    addListener(listenerEx)
    listenerEx.listener()
    return this
}
