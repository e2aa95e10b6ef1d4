/*
 * Binds one gift row by reading the holder's MagicGiftContent model, getting a cached or newly
 * created ItemMagicGiftBinding, and then filling in the icon, the name with its quantity, and the
 * price.
 */
package com.obtara.picapica.message.gift

import android.view.View
import com.drake.brv.BindingAdapter
import com.obtara.common.glide.load
import com.obtara.picapica.message.bean.MagicGiftContent
import com.obtara.picapica.message.databinding.ItemMagicGiftBinding

internal object MagicGiftItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
	override fun invoke(hoder: BindingAdapter.BindingViewHolder) {
		val item = hoder.getModel<MagicGiftContent>()
		// Bind the view once through the generated static bind(View) and cache it on the holder.
		val binding = when (hoder.viewBinding == null) {
			true ->
				ItemMagicGiftBinding::class.java
					.getMethod("bind", View::class.java)
					.invoke(null, hoder.itemView)
					.apply {
						// A null result from reflection throws with the same message as a failed
						// non-null cast.
						if (this == null) {
							throw NullPointerException("null cannot be cast to non-null type com.obtara.picapica.message.databinding.ItemMagicGiftBinding")
						}
						hoder.viewBinding = this as ItemMagicGiftBinding
					} as ItemMagicGiftBinding
			// Later binds of the same holder reuse the cached binding instead of calling bind
			// again.
			false ->
				(hoder.viewBinding
					?: throw NullPointerException("null cannot be cast to non-null type com.obtara.picapica.message.databinding.ItemMagicGiftBinding"))
					as ItemMagicGiftBinding
		}
		with(binding) {
			ivGiftIcon.load(item.gift.image)
			// For example, a gift named Rose with quantity 3 shows Rose*3.
			tvGiftName.text = item.gift.name + "*" + item.quantity
			tvCoin.text = item.gift.price.toString()
		}
	}
}
