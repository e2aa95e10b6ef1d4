/*
 * Links a province wheel to a city wheel over a list of Area entries. setData finds the starting
 * province by its c code and the starting city by its c code within that province's ch list. It
 * then installs both adapters and listeners. When the province changes, the city adapter is
 * shared: it is refilled with the new province's ch list and reset to its first item.
 * getSelectedArea reads the current positions back.
 */
package com.obtara.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.base.R
import com.obtara.base.bean.Area
import com.obtara.base.databinding.ViewLivePlacePickerBinding
import com.obtara.widget.picker.AbstractWheelTextAdapter
import com.obtara.widget.picker.OnWheelChangedListener
import com.obtara.widget.picker.WheelViewDark

class LivePlacePickerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var area: List<Area> = listOf()
    var provinceSelectedPosition = 0
    var citySelectedPosition = 0
    private var provinceAdapter: LivePlaceWheelAdapter? = null
    private var cityAdapter: LivePlaceWheelAdapter? = null

    private var binding: ViewLivePlacePickerBinding =
        ViewLivePlacePickerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(areaList: List<Area>, provinceCode: String, cityCode: String) {
        area = areaList
        // A provinceCode not found gives -1, which falls back to the first province. An empty
        // areaList makes the next line throw.
        provinceSelectedPosition = areaList.indexOfFirst { it.c == provinceCode }
        if (provinceSelectedPosition == -1) {
            provinceSelectedPosition = 0
        }
        // A province whose ch is null gives 0 directly. A cityCode not found gives -1, which is
        // reset below.
        citySelectedPosition = areaList[provinceSelectedPosition].ch?.indexOfFirst { it.c == cityCode } ?: 0
        if (citySelectedPosition == -1) {
            citySelectedPosition = 0
        }
        provinceAdapter = LivePlaceWheelAdapter(context, areaList)
        // A null ch becomes an empty list, so the city wheel shows nothing rather than failing.
        cityAdapter = LivePlaceWheelAdapter(context, areaList[provinceSelectedPosition].ch ?: mutableListOf())

        binding.provinceWheel.apply {
            adapter = provinceAdapter
            currentItem = provinceSelectedPosition
            f = 2F
            isWheelCyclic = false
            addChangingListener(object : OnWheelChangedListener {
                override fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int) {
                    provinceSelectedPosition = newValue
                    // The city resets to the first entry, because the old index may not exist in
                    // the new province's list.
                    citySelectedPosition = 0
                    cityAdapter?.setList(areaList[provinceSelectedPosition].ch ?: mutableListOf())
                    // The adapter is assigned again after setList, so the wheel reloads its items
                    // and counts for the new list.
                    binding.cityWheel.adapter = cityAdapter
                    binding.cityWheel.currentItem = citySelectedPosition
                }
            })
        }

        binding.cityWheel.apply {
            adapter = cityAdapter
            currentItem = citySelectedPosition
            f = 2F
            isWheelCyclic = false
            addChangingListener(object : OnWheelChangedListener {
                override fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int) {
                    citySelectedPosition = newValue
                }
            })
        }
    }

    fun getSelectedArea(): Pair<Area, Area?> {
        // The city is null only when the province's ch is null. An empty ch list throws here,
        // because index 0 does not exist.
        return Pair(area[provinceSelectedPosition], area[provinceSelectedPosition].ch?.get(citySelectedPosition))
    }

    class LivePlaceWheelAdapter(context: Context, private var list: List<Area>) :
        AbstractWheelTextAdapter(context, R.layout.wheel_nice_text_item) {

        /**
         * Swaps the backing list and fires the change event, so a wheel bound to this adapter
         * redraws with the new entries.
         */
        fun setList(areaList: List<Area>) {
            list = areaList
            notifyDataChangedEvent()
        }

        init {
            setItemTextResource(R.id.text)
        }

        override fun getItem(index: Int, convertView: View?, parent: ViewGroup?): View? {
            val view = super.getItem(index, convertView, parent)
            // Each row shows the entry's n value. getItemText below returns the same value.
            view!!.findViewById<TextView>(R.id.text).text = list[index].n
            return view
        }

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItemText(index: Int): CharSequence? {
            return list[index].n
        }
    }


}
