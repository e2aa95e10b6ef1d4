/*
 * Checks that layout_bubble_dialog inflates into its generated binding. DataBindingUtil must
 * return the Impl class, attach the root as the content view, map the root back to the same
 * binding, and expose each view as the one found at its resource id.
 */
package com.obtara.common.databinding

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obtara.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBubbleDialogBindingTest {

    @Test
    fun layoutInflatesThroughTheMapperWithItsViewsAtThePinnedIds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = DataBindingUtil.setContentView<LayoutBubbleDialogBinding>(activity, R.layout.layout_bubble_dialog)

        // An Impl instance shows the binding came through the generated mapper.
        assertTrue(binding is LayoutBubbleDialogBindingImpl)
        assertEquals("layout_bubble_dialog", activity.resources.getResourceEntryName(R.layout.layout_bubble_dialog))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertSame(binding.root, content.getChildAt(0))
        assertSame(binding, DataBindingUtil.getBinding<LayoutBubbleDialogBinding>(binding.root))
        assertSame(binding.loading, binding.root.findViewById<android.view.View>(R.id.loading))
        assertSame(binding.ivLoading, binding.root.findViewById<android.view.View>(R.id.iv_loading))
        assertSame(binding.tvTitle, binding.root.findViewById<android.view.View>(R.id.tv_title))
        assertSame(binding.ivClose, binding.root.findViewById<android.view.View>(R.id.iv_close))
        // The close icon's id must resolve by name to iv_close, so renaming it in the layout
        // breaks this test.
        assertEquals("iv_close", activity.resources.getResourceEntryName(binding.ivClose.id))
    }
}
