/*
 * Bottom bar of the gift box that forwards recharge, send and first-recharge taps to callback, and
 * opens a GiftBoxComboPopWindow listing comboConfig descriptions. A picked description is mapped
 * back to its numeric value before reaching onComboSelected.
 */
package com.obtara.picapica.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.view.visibility
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.gift.databinding.ViewGiftBoxBottomBinding
import com.obtara.picapica.gift.model.ComboConfigBean

class GiftBoxBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGiftBoxBottomBinding.inflate(LayoutInflater.from(context), this, true)

    var comboConfig: ComboConfigBean? = null

    init {
        binding.recharge.onSingleClick {
            callback?.onRechargeClicked()
        }
        binding.send.onSingleClick {
            callback?.onSendGiftClicked()
        }
        binding.firstRechargeGift.onSingleClick {
            callback?.onFirstRechargeGiftClicked()
        }

        binding.comboCount.onSingleClick {
            // Items with a null desc are dropped; an empty result still reaches show, which
            // returns without opening. A new popup is built on every tap.
            comboConfig?.list?.map { it.desc }?.filterNotNull()?.let {
                GiftBoxComboPopWindow(context).apply {
                    selectListener = object : GiftBoxComboPopWindow.Callback {
                        override fun onItemClick(value: String) {
                            // Looks up comboConfig at pick time and takes the first item whose
                            // desc matches, so duplicate descriptions all report the first item's
                            // value.
                            comboConfig?.list?.find { it.desc == value }?.value?.let {
                                callback?.onComboSelected(it)
                            }
                        }
                    }
                }.show(it, binding.comboCount)
            }
        }
    }

    fun updateComboCount(count: Int) {
        binding.comboCount.text = count.toString()
    }

    fun updateRent(rent: String) {
        binding.rentTv.text = rent
    }

    /**
     * Click lambdas read this only when tapped, so it can be declared after init.
     */
    var callback: Callback? = null

    fun updateFirstRecharge(visible: Boolean) {
        binding.firstRechargeGift.visibility().accept(visible)
    }

    interface Callback {
        fun onRechargeClicked()
        fun onSendGiftClicked()
        fun onFirstRechargeGiftClicked()
        fun onComboSelected(value: Int)
    }

}
