/*
 * Shows a horizontal list of recipients with a select-all button, reporting choices to listener
 * without changing its own data. A tap sends a copy of that user with isSelected flipped.
 * Select-all sends the current list as it stands. The display only updates when initUsers supplies
 * new data.
 */
package com.obtara.picapica.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jakewharton.rxbinding4.view.visibility
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.gift.R
import com.obtara.picapica.gift.databinding.ViewGiftBoxSendToBinding
import com.obtara.picapica.gift.model.GiftBoxUserBean

class GiftBoxSendToView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable; taps made while it is unset are dropped.
     */
    var listener: SelectedCallback? = null

    private val binding = ViewGiftBoxSendToBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.apply {
            binding.users.apply {
                linear(RecyclerView.HORIZONTAL).divider { setDivider(1, true) }.setup {
                    addType<GiftBoxUserBean>(R.layout.view_gift_box_user_list_item)
                    onClick(R.id.item_container) {
                        // A one-item list keeps the callback shape shared with select-all; the
                        // shown item stays as it was until initUsers runs again.
                        val bean = getModel<GiftBoxUserBean>()
                        listener?.onSelected(
                            listOf(
                                bean.copy(
                                    isSelected = !bean.isSelected
                                )
                            )
                        )
                    }
                }
            }
            binding.selectAll.onSingleClick {
                // Sends the models last set by initUsers unchanged, so their isSelected flags stay
                // as they were.
                listener?.onSelected(binding.users.models as List<GiftBoxUserBean>)
            }
        }
    }

    fun initUsers(user: List<GiftBoxUserBean>) {
        binding.apply {
            binding.users.models = user
            // RxBinding's visibility consumer shows the button only for two or more users; with
            // zero or one it is hidden (GONE by default).
            binding.selectAll.visibility().accept(user.size > 1)
        }
    }

    interface SelectedCallback {
        fun onSelected(selected: List<GiftBoxUserBean>)
    }

}
