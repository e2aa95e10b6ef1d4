/*
 * Keeps the chosen date in year, month and day and shows it on three wheels, each with a
 * DateWheelAdapter holding a run of consecutive values. refresh works out each wheel's range from
 * start, end and the fields above it, then moves the wheels to the values. It raises updating so
 * the change events this causes are ignored. Turning a wheel reaches its listener, which reads the
 * value at the new index and calls refresh, so the wheels below follow. Dates are compared by
 * SimpleDate.key.
 */
package com.obtara.widget.picker.date

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obtara.widget.R
import com.obtara.widget.picker.AbstractWheelTextAdapter
import com.obtara.widget.picker.OnWheelChangedListener
import com.obtara.widget.picker.WheelViewDark
import java.util.Calendar
import java.util.Locale

/**
 * Year, month and day wheels between a start and an end date. The months offered depend on the
 * year and the days on the month (February has 29 in a leap year), both cut to the range; a day
 * that no longer exists moves to the last one offered.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * By default the range runs from 1900-01-01 to the day the view is built.
     */
    private var start = SimpleDate(1900, 1, 1)
    private var end = today()
    private var year = start.year
    private var month = start.month
    private var day = start.day

    private val yearAdapter = DateWheelAdapter(context, "年")
    private val monthAdapter = DateWheelAdapter(context, "月")
    private val dayAdapter = DateWheelAdapter(context, "日")
    private val yearWheel = WheelViewDark(context)
    private val monthWheel = WheelViewDark(context)
    private val dayWheel = WheelViewDark(context)

    /** Set while the wheels are being refilled, so their own change events are not taken as picks. */
    private var updating = false

    /**
     * The selected date as yyyy-MM-dd.
     */
    val dateString: String
        get() = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)

    init {
        orientation = HORIZONTAL
        context.theme.obtainStyledAttributes(attrs, R.styleable.DatePickerView, defStyleAttr, 0).apply {
            if (hasValue(R.styleable.DatePickerView_dpvBackgroundColor)) {
                setBackgroundColor(getColor(R.styleable.DatePickerView_dpvBackgroundColor, 0))
            }
            // An unreadable or missing attribute keeps the default. Start and end are not swapped
            // here, as they are in setDate.
            SimpleDate.parse(getString(R.styleable.DatePickerView_dpvDateStart))?.let { start = it }
            SimpleDate.parse(getString(R.styleable.DatePickerView_dpvDateEnd))?.let { end = it }
            recycle()
        }
        listOf(yearWheel to yearAdapter, monthWheel to monthAdapter, dayWheel to dayAdapter).forEach { (wheel, adapter) ->
            wheel.adapter = adapter
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        yearWheel.addChangingListener(listener { year = yearAdapter.valueAt(it) })
        monthWheel.addChangingListener(listener { month = monthAdapter.valueAt(it) })
        dayWheel.addChangingListener(listener { day = dayAdapter.valueAt(it) })
        select(end)
    }

    /**
     * Sets the range and the selection, each as yyyy-MM-dd. An unreadable start or end keeps the
     * current one; the selection is kept inside the range.
     */
    fun setDate(startDate: String, endDate: String, selectDate: String) {
        SimpleDate.parse(startDate)?.let { start = it }
        SimpleDate.parse(endDate)?.let { end = it }
        if (end.key < start.key) {
            // also hands back the old start before its block sets start to the old end, so the two
            // trade places: 2024-05-01 to 2020-01-01 becomes 2020-01-01 to 2024-05-01.
            end = start.also { start = end }
        }
        // An unreadable selection falls back to the end date.
        select(SimpleDate.parse(selectDate) ?: end)
    }

    private fun select(date: SimpleDate) {
        // With a range of 2000-01-01 to 2020-12-31, 2025-06-01 is selected as 2020-12-31.
        val clamped = if (date.key < start.key) start else if (date.key > end.key) end else date
        year = clamped.year
        month = clamped.month
        day = clamped.day
        refresh()
    }

    private fun listener(pick: (Int) -> Unit) = object : OnWheelChangedListener {
        override fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int) {
            // refresh sets currentItem and the adapters' changes can clamp it, and both fire this
            // listener. Without the flag, those events would overwrite the fields in the middle of
            // a refill.
            if (updating) return
            pick(newValue)
            refresh()
        }
    }

    /**
     * Refills the three wheels for the selected year and month, and keeps each value in range.
     */
    private fun refresh() {
        updating = true
        yearAdapter.setRange(start.year, end.year)
        year = year.coerceIn(start.year, end.year)
        // Set after setRange, so the wheel already has the new count.
        yearWheel.currentItem = year - start.year

        // With start 2020-03-15, the year 2020 offers months 3 to 12 and, in March, days from 15;
        // other years get months 1 to 12.
        val firstMonth = if (year == start.year) start.month else 1
        val lastMonth = if (year == end.year) end.month else 12
        monthAdapter.setRange(firstMonth, lastMonth)
        month = month.coerceIn(firstMonth, lastMonth)
        monthWheel.currentItem = month - firstMonth

        val firstDay = if (year == start.year && month == start.month) start.day else 1
        // In February 2024 this gives 29, so a day of 31 is coerced to 29.
        val lastDay = if (year == end.year && month == end.month) end.day else daysInMonth(year, month)
        dayAdapter.setRange(firstDay, lastDay)
        day = day.coerceIn(firstDay, lastDay)
        dayWheel.currentItem = day - firstDay
        updating = false
    }

    /**
     * key turns 2024-02-29 into 20240229. Month and day stay under 100, so numeric order is date
     * order.
     */
    private data class SimpleDate(val year: Int, val month: Int, val day: Int) {
        /** yyyyMMdd as a number, for comparing dates. */
        val key: Int get() = year * 10000 + month * 100 + day

        companion object {
            fun parse(text: String?): SimpleDate? {
                // There must be exactly three dash-separated parts, each an integer. 2024-2-9 is
                // read, while a blank text or a negative year gives null.
                val parts = text?.trim()?.split("-")?.map { it.toIntOrNull() } ?: return null
                if (parts.size != 3 || parts.any { it == null }) return null
                val (y, m, d) = parts.map { it!! }
                // Days are checked against the real month, so 2023-02-29 is refused.
                if (m !in 1..12 || d !in 1..daysInMonth(y, m)) return null
                return SimpleDate(y, m, d)
            }
        }
    }

    /**
     * One wheel's values, first to last, each shown with its unit ("2024年").
     */
    class DateWheelAdapter(context: Context, private val unit: String) : AbstractWheelTextAdapter(context) {
        private var first = 0
        /**
         * last below first means no items until setRange is called.
         */
        private var last = -1

        fun setRange(first: Int, last: Int) {
            // An unchanged range notifies nobody, so the wheel does not reclamp or remeasure.
            if (first == this.first && last == this.last) return
            this.first = first
            this.last = last
            notifyDataChangedEvent()
        }

        fun valueAt(index: Int): Int = first + index

        override fun getItemsCount(): Int = last - first + 1

        override fun getItemText(index: Int): CharSequence = "${first + index}$unit"
    }

    companion object {
        private fun daysInMonth(year: Int, month: Int): Int = Calendar.getInstance().run {
            // clear drops the current time, so only the year and month set here count; Calendar
            // months start at 0.
            clear()
            set(year, month - 1, 1)
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        private fun today(): SimpleDate = Calendar.getInstance().run {
            SimpleDate(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
        }
    }
}
