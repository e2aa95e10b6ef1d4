/*
 * Robolectric tests of CommonDialog's options. bubbleDialog sets up a dialog whose bindingListener
 * inflates the bubble layout and stores the binding, and whose convert and show/dismiss listeners
 * record into events. Each test shows the dialog on a FragmentActivity and drains the main looper.
 * It then checks the window attributes, the order of events, and whether back press or an outside
 * touch closes the dialog under isOutCancel and touchCancel.
 */
package com.obtara.common.dialog

import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.obtara.common.R
import com.obtara.common.databinding.LayoutBubbleDialogBinding
import com.obtara.common.dialog.listener.DataConvertListener
import com.obtara.common.dialog.listener.DialogShowOrDismissListener
import com.obtara.common.dialog.other.DialogGravity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    private fun bubbleDialog(configure: CommonDialog.() -> Unit = {}) = CommonDialog().apply {
        dialogOptions.layoutId = R.layout.layout_bubble_dialog
        // The listener must store the binding on dialog.dialogBinding itself; the convert listener
        // checks that it receives that same object.
        dialogOptions.bindingListener = { parent, dialog ->
            LayoutBubbleDialogBinding.inflate(LayoutInflater.from(activity), parent, false).also {
                // Ties the binding's lifecycle to the dialog fragment.
                it.lifecycleOwner = dialog
                dialog.dialogBinding = it
            }.root
        }
        dialogOptions.dataConvertListener = DataConvertListener { binding, dialog ->
            assertSame(dialog.dialogBinding, binding)
            events += "convert"
        }
        dialogOptions.showDismissMap["test"] = DialogShowOrDismissListener().apply {
            onDialogShow { events += "show" }
            onDialogDismiss { events += "dismiss" }
        }
        // Applied last, so a test can override any option set above.
        configure()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tapOutside(dialog: CommonDialog) {
        // An ACTION_OUTSIDE event fed to the dialog plays a tap outside its window.
        dialog.requireDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        idle()
    }

    @Test
    fun showsTheBoundContentInItsWindowAndReportsShowAndDismiss() {
        val dialog = bubbleDialog { dialogOptions.width = 300 }
        dialog.showOnWindow(activity.supportFragmentManager, DialogGravity.CENTER_BOTTOM, R.style.BottomTransAlphaADAnimation)
        // This second showOnWindow call leaves the first call's gravity and animation in place and
        // adds no second show event.
        dialog.showOnWindow(activity.supportFragmentManager)
        idle()

        assertTrue(dialog.isShowing)
        assertEquals(listOf("convert", "show"), events)
        val binding = dialog.dialogBinding as LayoutBubbleDialogBinding
        assertSame(binding.tvTitle, dialog.requireDialog().findViewById(R.id.tv_title))
        val params = dialog.requireDialog().window!!.attributes
        assertEquals(300, params.width)
        // DialogGravity.CENTER_BOTTOM becomes CENTER_HORIZONTAL | BOTTOM on the window.
        assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, params.gravity)
        assertEquals(R.style.BottomTransAlphaADAnimation, params.windowAnimations)

        dialog.dismiss()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("convert", "show", "dismiss"), events)
        // Dismissing removes the fragment from the manager.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        // The same instance shows again.
        dialog.showOnWindow(activity.supportFragmentManager)
        idle()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun withoutOutCancelNeitherBackNorAnOutsideTapClosesIt() {
        val dialog = bubbleDialog {
            dialogOptions.isOutCancel = false
            // unLeak is checked only after dismiss, when the binding is expected to be dropped.
            dialogOptions.unLeak = true
        }
        dialog.showOnWindow(activity.supportFragmentManager)
        idle()

        dialog.requireDialog().onBackPressed()
        tapOutside(dialog)
        // Neither back nor the outside tap closed it, and no dismiss event was recorded before the
        // explicit dismiss.
        assertTrue(dialog.isShowing)

        dialog.dismiss()
        idle()
        assertEquals(listOf("convert", "show", "dismiss"), events)
        // unLeak lets go of the content binding.
        assertNull(dialog.dialogBinding)
    }

    @Test
    fun withoutTouchCancelOnlyBackClosesIt() {
        val dialog = bubbleDialog { dialogOptions.touchCancel = false }
        dialog.showOnWindow(activity.supportFragmentManager)
        idle()

        tapOutside(dialog)
        // touchCancel false blocks only the outside tap; back still dismisses.
        assertTrue(dialog.isShowing)
        dialog.requireDialog().onBackPressed()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals("dismiss", events.last())
    }
}
