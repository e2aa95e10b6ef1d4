/*
 * Drop-down list of combo options: each row shows one string, and tapping it passes that string to
 * selectListener and dismisses the window. show sizes the window from the data before anchoring it
 * under a view.
 */
package com.obtara.picapica.gift.view

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.obtara.common.ext.dp
import com.obtara.common.ext.sp
import com.obtara.picapica.gift.R
import com.obtara.picapica.gift.databinding.ViewGiftBoxComboPopwindowBinding

class GiftBoxComboPopWindow(context: Context) : PopupWindow() {

    private val binding = ViewGiftBoxComboPopwindowBinding.inflate(LayoutInflater.from(context), null, false)

    var selectListener: Callback? = null

    init {
        contentView = binding.root

        binding.recyclerView.linear().setup {
            addType<String>(R.layout.view_gift_box_combo_item)
            onClick(R.id.combo_tv) {
                selectListener?.onItemClick(getModel())
                dismiss()
            }
        }


        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
    }

    fun show(data: List<String>, anchorView: View) {
        // Empty data returns here, which also keeps maxBy below from throwing on an empty list.
        if (data.isEmpty()) {
            return
        }
        binding.recyclerView.setModels(data)
        // Picks the string with the most characters, the first on ties, and measures it at 14sp.
        val maxTextWidth = data.maxBy { it.length }
        val paint = Paint().apply {
            textSize = 14f.sp
        }
        width = (paint.measureText(maxTextWidth) + 8.dp + 36.dp).toInt()
        // Each row gets 24dp plus 20dp overall, so three options give 92dp.
        height = 24.dp * data.size + 20.dp


        showAsDropDown(anchorView, 0, 0, Gravity.TOP)
    }


    interface Callback {
        fun onItemClick(value: String)
    }
}
