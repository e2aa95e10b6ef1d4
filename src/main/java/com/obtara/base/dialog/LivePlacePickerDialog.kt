/*
 * Shows a bottom-anchored picker that selects a pair of areas from a given list, optionally
 * preselected by province and city codes, and reports the pick through livePlaceSelect. The first
 * show builds a CommonDialog whose binding listener inflates the layout and fills the picker, and
 * whose convert listener wires the cancel and complete buttons. Both buttons call close, which
 * dismisses the dialog and clears the field, so a later show rebuilds it with the list and codes
 * passed then.
 */
package com.obtara.base.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.obtara.base.bean.Area
import com.obtara.base.databinding.DialogLivePlacePickerBinding
import com.obtara.common.BR
import com.obtara.common.R
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.utils.ScreenUtils

class LivePlacePickerDialog {
    private var dialog: CommonDialog? = null

    var binding: DialogLivePlacePickerBinding? = null
    /**
     * Called with the picker's selection as a pair of areas only when complete is tapped.
     */
    var livePlaceSelect: ((Pair<Area, Area>) -> Unit)? = null

    /**
     * The list and codes take effect only when the dialog is built; calling show again while it
     * still exists reuses the earlier data.
     */
    fun show(activity: FragmentActivity, areaList: List<Area>, provinceCode: String = "", cityCode: String = "") {
        if (dialog == null) {
            initDialog(activity, areaList, provinceCode, cityCode)
        }
        dialog?.showOnWindow(activity.supportFragmentManager, DialogGravity.CENTER_BOTTOM, R.style.BottomTransAlphaADAnimation)
    }

    private fun initDialog(activity: FragmentActivity, areaList: List<Area>, provinceCode: String, cityCode: String) {
        val commonDialog = CommonDialog()
        commonDialog.dialogOptions.run {
            layoutId = com.obtara.base.R.layout.dialog_live_place_picker
            // The full screen width lets the bottom-anchored dialog span edge to edge.
            width = ScreenUtils.getScreenWidth(activity)
            unLeak = true
            val inflater = LayoutInflater.from(activity)
            // Inflates the layout and fills the picker with the areas and preselected codes
            bindingListener = { container: ViewGroup?, dialog: CommonDialog ->
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
                binding.setVariable(BR.data, "")
                binding.lifecycleOwner = dialog
                (binding as DialogLivePlacePickerBinding).livePlacePicker.setData(areaList, provinceCode, cityCode)
                dialog.setDialogBinding(binding)
                binding.root
            }
            dataConvertListener = object : DataConvertListener {
                // Attaches the cancel and complete handlers to the live-place layout's views.
                override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                    (dialogBinding as DialogLivePlacePickerBinding).run {
                        tvCancel.setOnClickListener {
                            close()
                        }
                        // Dismissal happens before the selection is read and handed to
                        // livePlaceSelect, so the callback runs after the dialog has closed.
                        tvComplete.setOnClickListener {
                            close()
                            livePlaceSelect?.invoke(livePlacePicker.getSelectedArea() as Pair<Area, Area>)
                        }
                    }
                }
            }
        }
        dialog = commonDialog
    }

    /**
     * Does nothing when no dialog exists; clearing the field makes the next show build a new
     * dialog.
     */
    fun close() {
        dialog?.run {
            dismiss()
            this@LivePlacePickerDialog.dialog = null
        }
    }
}
