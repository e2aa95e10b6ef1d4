/*
 * Shows a room's public notice in a CommonDialog placed at the bottom centre of an anchor view,
 * and lets the room owner edit it in place. The constructor only sets dialog options. The layout
 * is inflated later through bindingListener, which hands the binding to initView. initView fills
 * in the text. For owners it also wires Edit, Save and Cancel, and each of them flips the shared
 * editMode flag and reapplies setupEditMode. show stores the onSave callback that Save delivers
 * the edited text to.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.obtara.base.bean.RoomRole
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.PopupPublicNoticeBinding

class PublicNoticeDialogBoard(
    private val context: Context,
    private val roomRole: RoomRole,
    private val notice: String,  // 公告内容
) {
    private val dialog = CommonDialog()
    private var editMode = false

    init {
        with(dialog.dialogOptions) {
            layoutId = R.layout.popup_public_notice
            width = ScreenUtils.getScreenWidth(context) - 32.dp
            height = 198.dp
            unLeak = true
            // editMode is still false here, so touching outside cancels at first; setupEditMode
            // changes this later through setCanceledOnTouchOutside.
            touchCancel = !editMode
            val inflater = LayoutInflater.from(context)
            // Runs when the dialog builds its content: the binding gets an empty string as its
            // data variable and the dialog as its lifecycle owner, and it is registered with the
            // dialog before its root view is returned.
            bindingListener = { container, dialog ->
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(inflater, layoutId, container, false)
                binding.setVariable(BR.data, "")
                binding.lifecycleOwner = dialog as LifecycleOwner
                initView(binding as PopupPublicNoticeBinding)
                dialog.setDialogBinding(binding)
                binding.root
            }
        }
    }

    internal fun initView(binding: PopupPublicNoticeBinding) {
        setupTexts(binding, notice)

        if (roomRole == RoomRole.Owner) {
            setupEditMode(binding, editMode)
            // All three buttons flip editMode, so Edit enters editing while Save and Cancel, which
            // are visible only during editing, leave it. Save hands the current text to onSave
            // without dismissing; Cancel puts back the notice passed to the constructor, caret at
            // the end.
            listOf(binding.btnEdit, binding.btnSave, binding.btnCancel).forEach {
                it.onSingleClick {
                    editMode = !editMode
                    setupEditMode(binding, editMode)
                    if (it.id == binding.btnSave.id) {
                        onSave(binding.editText.text.toString())
                    } else if (it.id == binding.btnCancel.id) {
                        binding.editText.setText(notice)
                        binding.editText.setSelection(notice.length)
                    }
                }
            }

            // Only owners get this cap of 200 characters.
            binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        } else {
            binding.btnEdit.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
            binding.btnCancel.visibility = View.GONE
        }
    }

    private fun setupTexts(binding: PopupPublicNoticeBinding, notice: String) {
        // An empty notice hides the text field and shows the empty-notice hint instead; otherwise
        // the caret is placed after the last character.
        if (notice.isNotEmpty()) {
            binding.editText.visibility = View.VISIBLE
            binding.hintEmptyNotice.visibility = View.GONE
            binding.editText.setText(notice)
            binding.editText.setSelection(notice.length)
        } else {
            binding.editText.visibility = View.GONE
            binding.hintEmptyNotice.visibility = View.VISIBLE
        }
    }

    private fun setupEditMode(binding: PopupPublicNoticeBinding, isEditing: Boolean) {
        dialog.setCanceledOnTouchOutside(!isEditing)
        binding.btnEdit.visibility = if (isEditing) View.GONE else View.VISIBLE
        binding.btnSave.visibility = if (isEditing) View.VISIBLE else View.GONE
        binding.btnCancel.visibility = if (isEditing) View.VISIBLE else View.GONE
        // While editing, the field stays visible even when empty so the owner can type; out of
        // edit mode, an empty field gives way to the hint.
        binding.hintEmptyNotice.visibility =
            if (isEditing || binding.editText.text.isNotEmpty()) View.GONE else View.VISIBLE
        binding.editText.visibility =
            if (isEditing || binding.editText.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.editText.apply {
            isEnabled = isEditing
            isFocusable = isEditing
            isFocusableInTouchMode = isEditing
            // The keyboard is requested only if the field actually took focus.
            if (isEditing && requestFocus()) {
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, 0)
            }
        }
    }

    private var onSave: (String) -> Unit = {}

    fun show(
        manager: FragmentManager,
        anchor: View,
        onSave: (String) -> Unit = {},
    ) {
        this.onSave = onSave
        // Half the width difference between anchor and dialog; e.g. a 1080 px screen with 32.dp =
        // 96 px gives a 984 px dialog, and a 200 px anchor yields (200 - 984) shr 1 = -392.
        val xOffset = (anchor.width - ScreenUtils.getScreenWidth(context) + 32.dp) shr 1
        dialog.showOnView(
            manager,
            anchor,
            gravity = DialogGravity.CENTER_BOTTOM,
            xOffset = xOffset,
            yOffset = 0,
        )
    }
}
