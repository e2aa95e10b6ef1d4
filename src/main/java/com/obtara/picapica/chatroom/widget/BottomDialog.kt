/*
 * Builds a bottom-anchored action sheet on top of CommonDialog from an optional title, a list of
 * item labels and one click callback. The init block sets the dialog to inflate the bottom layout
 * at full screen width and registers a binding listener. When that listener runs, initView fills
 * the layout's container with a title row, item rows and 1-pixel dividers, and wires the cancel
 * button to dismiss. Rows are built from the title and items fields at that moment, not when the
 * setters are called.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.DialogBottomBinding

open class BottomDialog(private val context: Context) {

    companion object {
        /**
         * ARGB values: translucent white for dividers, partly translucent white for the title, and
         * opaque white for items.
         */
        private const val COLOR_DIVIDER = 0x1AFFFFFF
        private const val COLOR_TITLE = 0x66FFFFFF
        /**
         * 0xFFFFFFFF is too large for an Int literal, so it is a Long and needs toInt.
         */
        private const val COLOR_ITEM = 0xFFFFFFFF.toInt()
    }

    private val dialog = CommonDialog()
    private var title: String? = null
    private var items: List<String> = mutableListOf()
    private var onClick: (index: Int) -> Unit = {}
    private var fragmentManager: FragmentManager ?= null

    init {
        val dialogOptions = dialog.dialogOptions
        dialogOptions.layoutId = R.layout.dialog_bottom
        dialogOptions.width = ScreenUtils.getScreenWidth(context)
        dialogOptions.unLeak = true
        val inflater = LayoutInflater.from(context)
        // Inflates the layout through data binding, ties its lifecycle to the dialog, fills in the
        // rows and returns the root as the dialog content.
        dialogOptions.bindingListener = { parent: ViewGroup?,
                                          dialog: CommonDialog ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater, dialogOptions.layoutId, parent, false
            )
            binding.setVariable(BR.data, "")
            binding.lifecycleOwner = dialog
            initView(binding as DialogBottomBinding)
            dialog.setDialogBinding(binding)
            binding.root
        }
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * The callback receives the zero-based position of the tapped label in the given items.
     */
    fun setItems(vararg items: String, onClick: (index: Int) -> Unit) {
        this.items = items.toList()
        this.onClick = onClick
    }

    open fun show(manager: FragmentManager) {
        this.fragmentManager = manager
        dialog.showOnWindow(manager,
            DialogGravity.CENTER_BOTTOM,
            com.obtara.common.R.style.BottomTransAlphaADAnimation
        )
    }

    fun dismiss() {
        dialog.dismiss()
    }

    private fun initView(binding: DialogBottomBinding) {
        title?.also { generateTitle(binding.container, it) }
        // Only the final item gets last = true, so no divider is added after it.
        items.forEachIndexed { index, item ->
            generateItem(binding.container, index, item, index == items.size - 1)
        }
        binding.cancel.onSingleClick {
            dialog.dismiss()
        }
    }

    private fun generateTitle(container: LinearLayout, title: String) {
        val textView = TextView(context)
        with(textView) {
            text = title
            textSize = 14f
            setTextColor(COLOR_TITLE)
            includeFontPadding = false
            gravity = Gravity.CENTER
        }
        val titleLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            56.getDp()
        )
        // The title takes slot 0 and its divider slot 1, so item rows start at slot 2.
        container.addView(textView, 0, titleLayoutParams)

        val dividerView = View(context)
        dividerView.setBackgroundColor(COLOR_DIVIDER)
        val dividerLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1
        )
        container.addView(dividerView, 1, dividerLayoutParams)
    }

    private fun generateItem(container: LinearLayout, index: Int, item: String, last: Boolean) {
        val textView = TextView(context)
        with(textView) {
            text = item
            textSize = 16f
            setTextColor(COLOR_ITEM)
            includeFontPadding = false
            gravity = Gravity.CENTER
            onSingleClick {
                onClick(index)
            }
        }
        val itemLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            56.getDp()
        )
        // Every row (title included) is followed by a divider, so rows take every other slot
        container.addView(textView, (index + (if (title == null) 0 else 1)) * 2, itemLayoutParams)
        // With a title, item 0 goes to (0+1)*2 = 2 and its divider to 3, and item 1 to 4. Without
        // a title, item 0 goes to 0 and its divider to 1.
        if (last) {
            return
        }

        val dividerView = View(context)
        dividerView.setBackgroundColor(COLOR_DIVIDER)
        val dividerLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1
        )
        container.addView(dividerView, (index + (if (title == null) 0 else 1)) * 2 + 1, dividerLayoutParams)
    }
}
