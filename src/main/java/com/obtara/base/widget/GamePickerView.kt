/*
 * Shows three wheels (platform, area, division) for a game preset and reads back the chosen
 * values. setData must come first: it finds the start positions from the preset's defaults, builds
 * an adapter per list, and hooks listeners that keep the three position fields current as the user
 * scrolls. getResult then writes the strings at those positions into the same preset object and
 * returns it.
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
import com.obtara.base.bean.GamePreset
import com.obtara.base.databinding.ViewGamePickerBinding
import com.obtara.widget.picker.AbstractWheelTextAdapter
import com.obtara.widget.picker.OnWheelChangedListener
import com.obtara.widget.picker.WheelViewDark

class GamePickerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Held so getResult can write the selections into this same object; calling getResult before
     * setData throws.
     */
    private var gamePreset: GamePreset? = null
    private var platformSelectedPosition = 0
    private var areaSelectedPosition = 0
    private var divisionSelectedPosition = 0
    private var platformAdapter: GameWheelAdapter? = null
    private var areaAdapter: GameWheelAdapter? = null
    private var divisionAdapter: GameWheelAdapter? = null

    private var binding: ViewGamePickerBinding =
        ViewGamePickerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(gamePreset: GamePreset) {
        this.gamePreset = gamePreset
        // For example, platform ["PC", "Mobile"] with default "Mobile" gives 1. A default missing
        // from the list gives -1, which falls back to 0.
        platformSelectedPosition = gamePreset.platform.indexOfFirst { it == gamePreset.defaultPlatform }
        if (platformSelectedPosition == -1) {
            platformSelectedPosition = 0
        }
        areaSelectedPosition = gamePreset.area.indexOfFirst { it == gamePreset.defaultArea }
        if (areaSelectedPosition == -1) {
            areaSelectedPosition = 0
        }
        divisionSelectedPosition = gamePreset.division.indexOfFirst { it == gamePreset.defaultDivision }
        if (divisionSelectedPosition == -1) {
            divisionSelectedPosition = 0
        }

        // Each adapter wraps the preset's list as it is, so the wheels show those strings in the
        // same order and positions line up with getResult's indexes.
        platformAdapter = GameWheelAdapter(context, gamePreset.platform)
        areaAdapter = GameWheelAdapter(context, gamePreset.area)
        divisionAdapter = GameWheelAdapter(context, gamePreset.division)

        binding.platformWheel.apply {
            adapter = platformAdapter
            currentItem = platformSelectedPosition
            f = 2F
            // The wheel stops at both ends and does not wrap, so newValue stays within 0..size-1.
            isWheelCyclic = false
            // Each call to setData adds another listener to the same wheel. All of them store the
            // same value.
            addChangingListener(object : OnWheelChangedListener {
                override fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int) {
                    platformSelectedPosition = newValue
                }
            })
        }

        binding.areaWheel.apply {
            adapter = areaAdapter
            currentItem = areaSelectedPosition
            f = 2F
            isWheelCyclic = false
            addChangingListener(object : OnWheelChangedListener {
                override fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int) {
                    areaSelectedPosition = newValue
                }
            })
        }

        binding.divisionWheel.apply {
            adapter = divisionAdapter
            currentItem = divisionSelectedPosition
            f = 2F
            isWheelCyclic = false
            addChangingListener(object : OnWheelChangedListener {
                override fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int) {
                    divisionSelectedPosition = newValue
                }
            })
        }
    }

    fun getResult(): GamePreset {
        gamePreset?.apply {
            // An empty list leaves the position at 0, so this indexing throws
            // IndexOutOfBoundsException.
            selectedPlatform = platform[platformSelectedPosition]
            selectedArea = area[areaSelectedPosition]
            selectedDivision = division[divisionSelectedPosition]
        }
        return gamePreset!!
    }

    /**
     * Reuses the base text adapter with a shared item layout, and binds the string at each index
     * to the R.id.text view.
     */
    class GameWheelAdapter(context: Context, private var list: List<String>) :
        AbstractWheelTextAdapter(context, R.layout.wheel_nice_text_item) {

        init {
            setItemTextResource(R.id.text)
        }

        override fun getItem(index: Int, convertView: View?, parent: ViewGroup?): View? {
            // Relies on the base class to inflate or reuse the row view; the !! throws if it
            // returns null.
            val view = super.getItem(index, convertView, parent)
            view!!.findViewById<TextView>(R.id.text).text = list[index]
            return view
        }

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItemText(index: Int): CharSequence? {
            return list[index]
        }
    }

}
