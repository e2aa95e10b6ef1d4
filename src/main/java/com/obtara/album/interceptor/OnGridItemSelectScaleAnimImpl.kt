/*
 * Scales a grid item view up to 1.12 when it is selected and back down to 1 when it is deselected,
 * over 350 ms.
 */
package com.obtara.album.interceptor

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.obtara.album.interfaces.OnGridItemSelectAnimListener

/**
 * GridItem 选中时缩放动画
 */
class OnGridItemSelectScaleAnimImpl : OnGridItemSelectAnimListener {
    override fun onSelectItemAnim(view: View?, isSelected: Boolean) {
        val set = AnimatorSet()
        // The start values are fixed and not read from the view, so each call jumps to its start
        // scale before animating.
        val scaleBigX = ObjectAnimator.ofFloat(view, "scaleX", if (isSelected) 1f else 1.12f, if (isSelected) 1.12f else 1f)
        val scaleBigY = ObjectAnimator.ofFloat(view, "scaleY", if (isSelected) 1f else 1.12f, if (isSelected) 1.12f else 1f)
        set.playTogether(scaleBigX, scaleBigY)
        set.duration = 350
        set.start()
    }
}
