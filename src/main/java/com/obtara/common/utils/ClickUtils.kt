/*
 * Sets click listeners that hand each click, with singleClickInterval and true, to
 * determineTriggerSingleClick together with the caller's listener.
 */
package com.obtara.common.utils

import android.view.View
import com.obtara.common.ext.determineTriggerSingleClick

object ClickUtils {

    /** The least time between two clicks that both count, in milliseconds. */
    @JvmField
    var singleClickInterval = 500

    /** Clicks closer together than singleClickInterval count once. */
    @JvmStatic
    fun onSingleClick(view: View, listener: View.OnClickListener) {
        // singleClickInterval is read on every click, so changing it also affects listeners set
        // earlier.
        view.setOnClickListener { view.determineTriggerSingleClick(singleClickInterval, true, listener) }
    }
}
