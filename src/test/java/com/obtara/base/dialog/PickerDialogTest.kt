/*
 * Robolectric tests for the live-place and game picker dialogs. Each test shows a dialog on a bare
 * FragmentActivity and drains the main looper so the fragment commits. It then finds the one
 * CommonDialog fragment and reaches the wheels through the binding of the picker container's first
 * child. Turning wheels and clicking the complete button must hand the picked values to the
 * callback set before show.
 */
package com.obtara.base.dialog

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.obtara.base.BasePicaApp
import com.obtara.base.bean.Area
import com.obtara.base.bean.GamePreset
import com.obtara.base.databinding.DialogGamePickerBinding
import com.obtara.base.databinding.DialogLivePlacePickerBinding
import com.obtara.base.databinding.ViewGamePickerBinding
import com.obtara.base.databinding.ViewLivePlacePickerBinding
import com.obtara.common.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wheel pickers of the profile pages: they open on the given values and give back the turned ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BasePicaApp::class)
class PickerDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Fragment commits and posted work only run when the paused main looper is drained, so every
     * show or click is followed by this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openDialog() = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()

    @Test
    fun livePlaceOpensOnTheGivenCityAndANewProvinceStartsAtItsFirstCity() {
        val areas = listOf(
            Area("11", "北京", listOf(Area("1101", "东城", null), Area("1102", "西城", null))),
            Area("44", "广东", listOf(Area("4401", "广州", null), Area("4403", "深圳", null))),
        )
        var picked: Pair<Area, Area>? = null
        // Province code "44" is the second entry and city "4403" its second child, hence the
        // expected index 1 on both wheels.
        LivePlacePickerDialog().apply { livePlaceSelect = { picked = it } }.show(activity, areas, "44", "4403")
        idle()
        val binding = openDialog().dialogBinding as DialogLivePlacePickerBinding
        // The picker's bound layout is the container's first child; the !! fails the test if that
        // child carries no binding.
        val wheels = DataBindingUtil.getBinding<ViewLivePlacePickerBinding>(binding.livePlacePicker.getChildAt(0))!!
        assertEquals(1, wheels.provinceWheel.currentItem)
        assertEquals(1, wheels.cityWheel.currentItem)

        wheels.provinceWheel.currentItem = 0
        // Switching province resets the city wheel to 0, so completion yields the first city of
        // the new province.
        assertEquals(0, wheels.cityWheel.currentItem)
        binding.tvComplete.performClick()
        idle()
        assertEquals("北京" to "东城", picked!!.first.n to picked!!.second.n)
    }

    @Test
    fun gamePickerWritesTheTurnedValuesIntoThePreset() {
        val preset = GamePreset(
            name = "王者荣耀", platform = listOf("安卓", "iOS"), area = listOf("QQ", "微信"),
            division = listOf("青铜", "白银", "黄金"), defaultPlatform = "iOS", defaultArea = "没有这个区"
        )
        var picked: GamePreset? = null
        GamePickerDialog().apply { gameSelect = { picked = it } }.show(activity, preset)
        idle()
        val binding = openDialog().dialogBinding as DialogGamePickerBinding
        val wheels = DataBindingUtil.getBinding<ViewGamePickerBinding>(binding.gamePickerView.getChildAt(0))!!
        // An unknown default falls back to the first entry.
        assertEquals(listOf(1, 0, 0), listOf(wheels.platformWheel, wheels.areaWheel, wheels.divisionWheel).map { it.currentItem })

        // Index 2 of division is "黄金"; platform stays on iOS (index 1) and area on its fallback QQ
        // (index 0).
        wheels.divisionWheel.currentItem = 2
        binding.tvComplete.performClick()
        idle()
        assertEquals(listOf("iOS", "QQ", "黄金"), listOf(picked!!.selectedPlatform, picked!!.selectedArea, picked!!.selectedDivision))
    }
}
