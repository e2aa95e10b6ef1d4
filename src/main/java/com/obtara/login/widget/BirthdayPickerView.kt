/*
 * Builds a year, month and day birthday picker whose choices are kept as indexes into lists of
 * labels. initData fills the year labels from 1900 to the current year, the month labels and four
 * day lists, and preselects today's date; the init block then connects each wheel to an adapter
 * over those lists. Year and month changes store the new index and call updateDayList, which sets
 * February's length for leap years, clamps the day index and refreshes the day wheel.
 * getCurrentSelectedBirthDate turns the three indexes back into a yyyy-MM-dd string.
 */
package com.obtara.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obtara.base.R
import com.obtara.login.databinding.ViewBirthdayPickerBinding
import com.obtara.widget.picker.AbstractWheelTextAdapter
import com.obtara.widget.picker.OnWheelChangedListener
import com.obtara.widget.picker.WheelViewDark

import java.util.Calendar

/**
 *  生日选择器
 */
class BirthdayPickerView : ConstraintLayout {
    companion object {
        /**
         * First year offered; yearList index 0 holds this year, so a year index plus 1900 gives
         * the year.
         */
        const val START_YEAR = 1900
    }

    /**
     * Zero-based indexes into yearList, monthList and the current month's day list; month index 0
     * is January and day index 0 is the 1st.
     */
    private var mYearSelection: Int = 0
    private var mMonthSelection: Int = 0
    private var mDaySelection: Int = 0

    /**
     * Day labels for each possible month length; dayList refers to these four lists rather than
     * holding copies of them.
     */
    private val days28 = mutableListOf<String>()
    private val days29 = mutableListOf<String>()
    private val days30 = mutableListOf<String>()
    private val days31 = mutableListOf<String>()
    private val yearList = mutableListOf<String>()
    private val monthList = mutableListOf<String>()
    /**
     * Twelve day lists, one per month index; slot 1 (February) is switched between days28 and
     * days29 by adjustDayList.
     */
    private var dayList = mutableListOf<List<String>>()

    private lateinit var binding: ViewBirthdayPickerBinding

    private lateinit var yearAdapter: BirthdayWheelAdapter
    private lateinit var monthAdapter: BirthdayWheelAdapter
    private var dayAdapter: BirthdayWheelAdapter? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * initData must run before the adapters are built, because the day adapter reads dayList at
     * the preselected month index.
     */
    init {
        binding = ViewBirthdayPickerBinding.inflate(LayoutInflater.from(context), this, true)
        initData()
        binding.run {
            yearAdapter = BirthdayWheelAdapter(context, yearList)
            monthAdapter = BirthdayWheelAdapter(context, monthList)
            dayAdapter = BirthdayWheelAdapter(context, dayList[mMonthSelection])
            yearWheel.apply {
                adapter = yearAdapter
                currentItem = mYearSelection
                f = 2f
                setWheelCyclic(false)
                addChangingListener(object : OnWheelChangedListener {
                    override fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int) {
                        mYearSelection = newValue
                        // A year change only affects February, but the day list is rebuilt on
                        // every change so that the leap-year check uses the new year.
                        updateDayList()
                    }
                })
            }
            monthWheel.apply {
                adapter = monthAdapter
                currentItem = mMonthSelection
                f = 2f
                setWheelCyclic(false)
                addChangingListener(object : OnWheelChangedListener {
                    override fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int) {
                        mMonthSelection = newValue
                        updateDayList()
                    }
                })
            }
            dayWheel.apply {
                adapter = dayAdapter
                currentItem = mDaySelection
                f = 2f
                setWheelCyclic(false)
                addChangingListener(object : OnWheelChangedListener {
                    override fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int) {
                        // A day change needs no list rebuild; only the index is kept, for
                        // getCurrentSelectedBirthDate.
                        mDaySelection = newValue
                    }
                })
            }
        }
    }

    private fun updateDayList() {
        adjustDayList()
        // Clamps the day to the new month's last entry: day index 30 (the 31st) followed by a
        // switch to February 2023 gives days28, so the index becomes 27 and the wheel shows the
        // 28th.
        if (mDaySelection > dayList[mMonthSelection].size - 1) {
            mDaySelection = dayList[mMonthSelection].size - 1
        }
        // The adapter gets the new list and is attached again before the selection is set, so the
        // clamped index is applied against the new item count.
        dayAdapter?.setList(dayList[mMonthSelection])
        binding.dayWheel.apply {
            setViewAdapter(dayAdapter)
            setCurrentSelectedItem(mDaySelection)
        }
    }

    /**
     * Reads the label at each stored index; the day label comes from the current month's list,
     * which updateDayList keeps in step with the clamped index.
     */
    fun getCurrentSelectedBirthDate(): String {
        return formatBirthDate(
                yearList[mYearSelection],
                monthList[mMonthSelection],
                dayList[mMonthSelection][mDaySelection]
        )
    }

    /**
     * 输入xx年xx月xx日 返回xxxx-xx-xx
     */
    private fun formatBirthDate(year: String, month: String, day: String): String =
        if (year.isNotEmpty() && month.isNotEmpty() && day.isNotEmpty()) {
            // Example: 2024年, 3月 and 5日 become 2024-03-05; the year is kept as written, while
            // month and day are parsed to Int and padded to two digits.
            val formatYear = year.replace("年", "")
            val formatMonth = String.format("%02d", month.replace("月", "").toInt())
            val formatDay = String.format("%02d", day.replace("日", "").toInt())
            "$formatYear-$formatMonth-$formatDay"
        } else ""


    private fun initData() {
        val calendar = Calendar.getInstance()
        val endYear = calendar[Calendar.YEAR]
        // Calendar months are zero-based, so this value is already a monthList index; the day is
        // moved down by one to match the zero-based day index.
        var endMonth = calendar[Calendar.MONTH]
        endMonth = if (endMonth < 0) 0 else endMonth
        var endDay: Int = calendar[Calendar.DAY_OF_MONTH] - 1
        endDay = if (endDay < 0) 0 else endDay
        // The last entry is the current year, which becomes the initial selection below.
        for (i in START_YEAR..endYear) {
            yearList.add("${i}年")
        }
        val monthArr = (1..12).toList()
        for (month in monthArr) {
            monthList.add("${month}月")
        }
        for (day in 1..31) {
            if (day <= 28) {
                days28.add("${day}日")
            }
            if (day <= 29) {
                days29.add("${day}日")
            }
            if (day <= 30) {
                days30.add("${day}日")
            }
            days31.add("${day}日")
        }

        // Month lengths from January to December; February starts as days29 and is set correctly
        // by the adjustDayList call at the end of initData.
        dayList = mutableListOf(
            days31, days29, days31, days30,
            days31, days30, days31, days31,
            days30, days31, days30, days31
        )
        mMonthSelection = endMonth
        mDaySelection = endDay
        mYearSelection = yearList.size - 1
        adjustDayList()
    }

    /**
     * 根据闰年调整选择数据
     */
    private fun adjustDayList() {
        // 1900 is divisible by 100 but not by 400, so it gets 28 days; 2000 is divisible by 400
        // and gets 29.
        if (isSelectionLeapYear()) {
            dayList[1] = days29
        } else {
            dayList[1] = days28
        }
    }

    /**
     * 当前选择的是否为闰年
     */
    private fun isSelectionLeapYear(): Boolean {
        // Strips the 年 suffix from the selected year label to get back the numeric year.
        val isLeapYear = isLeapYear(yearList[mYearSelection].replace("年", "").toInt())
        return isLeapYear
    }

    /**
     * 是否为闰年
     */
    private fun isLeapYear(year: Int) = (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)

    /**
     * 自定义生日Wheel
     */
    class BirthdayWheelAdapter(context: Context, private var list: List<String>) :
        AbstractWheelTextAdapter(context, R.layout.wheel_nice_text_item) {
        init {
            //根据xml的item布局中TextView的id
            itemTextResource = R.id.text
        }

        // Swaps the backing list and notifies the wheel so that it reads the item count and labels
        // again; updateDayList calls this on each year or month change.
        fun setList(list: List<String>) {
            this.list = list
            notifyDataChangedEvent()
        }

        // The base class inflates or reuses the item view, and the label for this index is then
        // written into its text view.
        override fun getItem(index: Int, convertView: View?, parent: ViewGroup?): View? {
            val currentItem = super.getItem(index, convertView, parent)
            val textView = currentItem?.findViewById<View>(R.id.text) as TextView
            textView.text = list[index]
            return currentItem
        }

        override fun getItemsCount(): Int = list.size

        override fun getItemText(index: Int): CharSequence {
            return list[index]
        }
    }
}
