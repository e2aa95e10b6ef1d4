/*
 * Shows the notice layout in a PopupWindow that is as wide as the screen minus 32.dp and 198.dp
 * tall. The text field starts disabled. For owners, Edit swaps itself for Save and enables the
 * field, and Save passes the text to the callback stored by show and then closes the popup. Other
 * roles get neither button.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.obtara.base.bean.RoomRole
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.databinding.PopupPublicNoticeBinding
import com.obtara.picapica.chatroom.util.dimBehind

class PublicNoticePopupBoard(
    private val context: Context,
    private val roomRole: RoomRole,
    private val binding: PopupPublicNoticeBinding = PopupPublicNoticeBinding.inflate(
        LayoutInflater.from(context)
    ),
) : PopupWindow(
    binding.root,
    ScreenUtils.getScreenWidth(context) - 32.dp,
    198.dp
) {

    init {
        isOutsideTouchable = false
        binding.editText.isEnabled = false
        if (roomRole == RoomRole.Owner) {
            binding.btnEdit.visibility = View.VISIBLE
            binding.btnSave.visibility = View.GONE
            binding.btnEdit.onSingleClick {
                binding.btnEdit.visibility = View.GONE
                binding.btnSave.visibility = View.VISIBLE
                binding.editText.apply {
                    isEnabled = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
            }
            binding.btnSave.onSingleClick {
                onSave(binding.editText.text.toString())
                dismiss()
            }
        } else {
            binding.btnEdit.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        }
    }

    private var onSave: (String) -> Unit = {}

    fun show(anchor: View, onSave: (String) -> Unit = {}) {
        this.onSave = onSave
        // Posting waits for the anchor to be laid out so its width is known. The negative x offset
        // lines up the popup's right edge with the anchor's right edge; e.g. a 984 px popup and a
        // 200 px anchor give an offset of -784.
        anchor.post {
            val width =
                ScreenUtils.getScreenWidth(context) - 32.dp - anchor.width
            showAsDropDown(
                anchor,
                -width,
                2.dp
            )
            dimBehind(this, 0.5f)
            // Focus is switched on only after showing, and update() applies it to the visible
            // window so the text field can take keyboard input.
            isFocusable = true
            update()
        }
    }
}
