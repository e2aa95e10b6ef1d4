/*
 * Sets each bound gift row's root layout to the activity's giftItemWidth, so every cell gets the
 * same width.
 */
package com.obtara.picapica.message.gift

import android.widget.FrameLayout
import com.drake.brv.BindingAdapter
import com.obtara.picapica.message.R
import com.obtara.widget.layout.RoundConstraintLayout

internal class MagicGiftItemWidthBinder(
	private val activity: MagicGiftActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
	override fun invoke(hoder: BindingAdapter.BindingViewHolder, position: Int) {
		val view = hoder.findView<RoundConstraintLayout>(R.id.itemView)
		// The cast expects FrameLayout params on this view, and any other params type throws here.
		val layoutParams = view.layoutParams as FrameLayout.LayoutParams
		layoutParams.width = activity.giftItemWidth
		// Reassigning the params is what makes the view pick up the new width.
		view.layoutParams = layoutParams
	}
}
