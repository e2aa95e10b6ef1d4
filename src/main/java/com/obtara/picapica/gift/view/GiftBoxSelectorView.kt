/*
 * Shows a horizontal list of gift-box recipients, a count label and a button for choosing
 * recipients elsewhere. The view never changes selection itself: a tap reports a copy of the
 * tapped bean with its flag flipped, and the list only changes when initUsers is called with new
 * data. Events go to listener, so taps before it is set are dropped.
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
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.gift.R
import com.obtara.picapica.gift.databinding.ViewGiftBoxSelectorBinding
import com.obtara.picapica.gift.model.GiftBoxUserBean

class GiftBoxSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable, so every event is silently ignored until a caller assigns it.
     */
    var listener: SelectorCallback? = null

    private val binding = ViewGiftBoxSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.apply {
            binding.users.apply {
                linear(RecyclerView.HORIZONTAL).divider { setDivider(1, true) }.setup {
                    addType<GiftBoxUserBean>(R.layout.view_gift_box_user_list_item)
                    onClick(R.id.item_container) {
                        // The bean is copied, not mutated, so the shown item keeps its old state;
                        // tapping an unselected user sends a one-item list holding that user with
                        // isSelected true.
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
            // Only forwards to chooseOther; nothing in this view changes.
            binding.selectFromOtherPage.onSingleClick {
                listener?.chooseOther()
            }
        }
    }

    fun initUsers(user: List<GiftBoxUserBean>) {
        binding.apply {
            binding.users.models = user
            // Counts every user passed in, not only selected ones: three users with one selected
            // shows 3.
            binding.selectCount.text = resources.getString(R.string.select_count,"${user.size}")
        }
    }

    interface SelectorCallback {
        fun onSelected(selected: List<GiftBoxUserBean>)
        fun chooseOther()
    }

}
