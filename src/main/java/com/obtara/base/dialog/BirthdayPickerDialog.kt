/*
 * Shows a bottom-anchored birthday date picker and passes the picked date string to
 * birthdaySelect. The first show call builds the CommonDialog. Its bindingListener inflates the
 * layout and sets the picker range through initView, and its dataConvertListener wires the cancel
 * and complete buttons. close dismisses the dialog and drops it, so the next show rebuilds it with
 * the arguments given at that time.
 */
package com.obtara.base.dialog

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.obtara.base.databinding.DialogBirthdayPickerBinding
import com.obtara.common.BR
import com.obtara.common.R
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.utils.ScreenUtils
import java.util.Calendar

class BirthdayPickerDialog {

    /**
     * Null until show builds it and null again after close; while it is non-null, later show calls
     * reuse it and ignore any new date arguments.
     */
    private var birthdayDialog: CommonDialog? = null

    /**
     * Called with the picker's dateString after complete is tapped; if it is left null, the picked
     * date goes nowhere.
     */
    var birthdaySelect: ((String) -> Unit)? = null

    fun show(
        activity: FragmentActivity,
        defStartDate: String = "",
        defEndDate: String = "",
        defSelectDate: String = ""
    ) {
        if (birthdayDialog == null) {
            initBirthdayDialog(activity, defStartDate, defEndDate, defSelectDate)
        }
        birthdayDialog?.showOnWindow(
            activity.supportFragmentManager,
            DialogGravity.CENTER_BOTTOM,
            R.style.BottomTransAlphaADAnimation
        )
    }

    private fun initBirthdayDialog(
        activity: FragmentActivity,
        defStartDate: String = "",
        defEndDate: String = "",
        defSelectDate: String = ""
    ) {
        birthdayDialog = CommonDialog()
        birthdayDialog?.apply {
            dialogOptions.apply {
                layoutId = com.obtara.base.R.layout.dialog_birthday_picker
                width = ScreenUtils.getScreenWidth(activity)
                unLeak = true
                var inflater = LayoutInflater.from(activity)
                bindingListener = { container, dialog ->
                    val binding = DataBindingUtil.inflate<DialogBirthdayPickerBinding>(
                        inflater, layoutId, container, false
                    )
                    binding.setVariable(BR.data, "")
                    binding.lifecycleOwner = dialog
                    initView(binding, defStartDate, defEndDate, defSelectDate)
                    dialog.dialogBinding = binding
                    binding.root
                }
                dataConvertListener = object :
                    DataConvertListener {
                    override fun convertView(dialogBinding: Any, dialog: CommonDialog) {
                        var binding = dialogBinding as DialogBirthdayPickerBinding
                        binding.tvCancel.setOnClickListener {
                            close()
                        }
                        binding.tvComplete.setOnClickListener {
                            // close runs first, but this closure still holds binding, so the date
                            // is read from the picker after the dialog is dismissed.
                            close()
                            birthdaySelect?.invoke(binding.birthdayPicker.dateString)
                        }
                    }
                }
            }
        }

    }

    fun initView(
        dialogBinding: DialogBirthdayPickerBinding,
        defStartDate: String = "",
        defEndDate: String = "",
        defSelectDate: String = ""
    ) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar months are zero-based, so 1 is added to get 1 to 12.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        // The default end date is today's month and day eighteen years back; for example, 5 March
        // 2024 gives 2006-03-05.
        val year18 = (year - 18)
        // Months and days are padded to two digits so the date keeps the yyyy-MM-dd form of the
        // fixed defaults.
        val finalMonth = if (month < 10) "0$month" else month.toString()
        val finalDay = if (day < 10) "0$day" else day.toString()
        // Empty arguments fall back to fixed defaults, and non-empty ones are passed to the picker
        // unchecked.
        val startDate = defStartDate.ifEmpty { "1900-01-01" }
        val selectDate = defSelectDate.ifEmpty { "1996-01-01" }
        val endDate = defEndDate.ifEmpty { "$year18-${finalMonth}-${finalDay}" }
        dialogBinding.birthdayPicker.setDate(startDate, endDate, selectDate)
    }

    fun close() {
        birthdayDialog?.dismiss()
        birthdayDialog = null
    }

}
