/*
 * Shows a level icon, a hint built from a count, and a bar whose width percent is animated toward
 * each new value. A click anywhere on the view is passed to callback. The bar's current fraction
 * is kept in progress, so each new animation starts from wherever the last one was stopped.
 * Detaching cancels any running animation.
 */
package com.obtara.picapica.gift.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.updateLayoutParams
import com.obtara.common.glide.load
import com.obtara.picapica.gift.R
import com.obtara.picapica.gift.databinding.ViewGiftBoxExperienceBinding

class GiftBoxExperienceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    interface Callback {
        fun onShowPrivilegeClicked()
    }

    var callback: Callback? = null

    private var currentLevel = 0
    private var progress = 0f

    private val binding = ViewGiftBoxExperienceBinding.inflate(LayoutInflater.from(context), this, true)

    private var animator: ValueAnimator? = null

    init {
        onSingleClick {
            callback?.onShowPrivilegeClicked()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        super.onDetachedFromWindow()
    }

    fun updateExperience(levelIcon: String?, rent: Int) {
        binding.levelIv.load(levelIcon)
        binding.hint.text = resources.getString(
            R.string.experience_hint,
            rent
        )
    }

    fun updateProgress(level: Int, process: Float) {
        // Returns early only when neither the fraction nor the level has risen. A higher level
        // with a lower fraction still animates, in this case backwards.
        if (process <= progress && level <= currentLevel) {
            return
        }
        currentLevel = level

        animator?.cancel()
        animator?.removeAllUpdateListeners()

        // Copies the start value so every frame is computed from a fixed origin, not from the
        // field the listener keeps overwriting. Example: going from 0.5 to 0.8 gives a diff of
        // 0.3, so halfway through the 800 ms the width percent is 0.65.
        val progress = progress
        val diff = process - progress
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            binding.progress.updateLayoutParams<LayoutParams> {
                this@GiftBoxExperienceView.progress = progress + diff * it.animatedFraction
                matchConstraintPercentWidth = this@GiftBoxExperienceView.progress
            }
        }
        animator.duration = 800L
        animator.start()
        this.animator = animator
    }
}
