/*
 * Stand-in for the BRV list library (not served by the registry): the divider a list gets from
 * divider { }. It leaves a gap of the set width between rows (or columns of a horizontal list),
 * and between the cells of a grid when the orientation is GRID; no line is drawn in the gap.
 * startVisible adds the gap before the first item too.
 */
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.roundToInt

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL

    /** A gap before the first item as well. */
    var startVisible = false

    private var size = 1

    /**
     * The gap, in pixels or, with dp, in dp.
     */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).roundToInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager
        if (orientation == DividerOrientation.GRID && layoutManager is GridLayoutManager) {
            // Columns share the gaps between them equally; rows after the first get a gap on top.
            val spanCount = layoutManager.spanCount
            val lookup = layoutManager.spanSizeLookup
            val column = lookup.getSpanIndex(position, spanCount)
            outRect.left = column * size / spanCount
            outRect.right = size - (column + 1) * size / spanCount
            if (lookup.getSpanGroupIndex(position, spanCount) > 0) outRect.top = size
            return
        }
        // A gap after every item but the last, along the list.
        val horizontal = (layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (startVisible && position == 0) {
            if (horizontal) outRect.left = size else outRect.top = size
        }
        if (position == (parent.adapter?.itemCount ?: 0) - 1) return
        if (horizontal) outRect.right = size else outRect.bottom = size
    }
}
