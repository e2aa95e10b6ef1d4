/*
 * Loads the ps_anim_modal_in animation with the view's context, starts it on the view, and returns
 * that animation's duration in milliseconds.
 */
package com.obtara.album.interceptor

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.obtara.album.R
import com.obtara.album.interfaces.OnSelectAnimListener

class OnSelectAnimImpl : OnSelectAnimListener {
    override fun onSelectAnim(view: View): Long {
        val animation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.ps_anim_modal_in)
        view.startAnimation(animation)
        return animation.duration
    }
}
