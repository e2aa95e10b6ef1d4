/*
 * Adds a fixed right-hand gap between the cards of a RecyclerView row.
 */
package com.obtara.picapica.me.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal game-card row: [space] pixels after every card but the last.
 */
class LikeGameItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items last is 4, so positions 0 to 3 get space and position 4 gets 0. A -1
        // position, or a missing or empty adapter (last is -1), also gets 0.
        outRect.right = if (position in 0 until last) space else 0
    }
}
