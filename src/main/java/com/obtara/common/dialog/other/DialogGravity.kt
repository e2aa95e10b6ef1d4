/*
 * Maps three placements to android.view.Gravity flag values, so gravity holds the combined flags;
 * for example, CENTER_TOP is CENTER_HORIZONTAL or TOP.
 */
package com.obtara.common.dialog.other

import android.view.Gravity

/**
 * Where a CommonDialog sits on the screen (or, for showOnView, against its anchor): the horizontal
 * part first, the vertical part second.
 */
enum class DialogGravity(val gravity: Int) {
    CENTER_TOP(Gravity.CENTER_HORIZONTAL or Gravity.TOP),
    CENTER_CENTER(Gravity.CENTER),
    CENTER_BOTTOM(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
}
