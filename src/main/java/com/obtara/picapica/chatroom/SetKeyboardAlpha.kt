/*
 * Blends the bottom bar's colors, button alphas and action-area width by a fraction v. At v=0 the
 * bar takes its first look and at v=1 its second.
 */
package com.obtara.picapica.chatroom

import android.graphics.drawable.GradientDrawable
import androidx.core.view.isVisible
import com.obtara.common.ext.dp
import com.obtara.picapica.chatroom.databinding.FragmentChatroomBinding
import com.obtara.picapica.chatroom.util.ArgbEvaluator
import kotlin.math.roundToInt

private class SetKeyboardAlpha(
    private val argbEvaluator: ArgbEvaluator,
    private val fragment: ChatroomFragment
) : (Float, Float) -> Unit {
	private val binding: FragmentChatroomBinding
	    get() = fragment.dataBinding

	override fun invoke(diff: Float, v: Float) {
	// The background goes from fully transparent at v=0 to 0xFF151515 at v=1.
	val bgColor = argbEvaluator.evaluate(v, 0, 0xFF151515.toInt()).toInt()
    binding.bottomLayout.setBackgroundColor(bgColor)

    val color = argbEvaluator.evaluate(v, 0x4D000000, 0xFF2C2C2C.toInt()).toInt()
    // A new rounded drawable is built on each call because its fill color changes with v.
    binding.editMessage.background = GradientDrawable().apply {
        cornerRadius = 18.dp.toFloat()
        setColor(color)
    }

    // These three controls fade out as sendMessage fades in, so v=0.25 gives them alpha 0.75.
    listOf(binding.more, binding.message, binding.giftMulti).forEach {
        it.alpha = 1F - v

    }
    // For example, v=0.5 gives 124dp minus 30dp, which is 94dp, and v=1 gives 64dp.
    val width = binding.clAction.layoutParams.also {
        // 从 124到64
        it.width = 124.dp - (60.dp * v).roundToInt()
    }
    // Reassigning layoutParams makes the view apply the changed width.
    binding.clAction.layoutParams = width
    binding.sendMessage.alpha = v
    // The view is made visible even at v=0, where its alpha is 0.
    binding.sendMessage.isVisible = true
	}
	}
