/*
 * Shows a user's level icon followed by one icon per tag, wrapped into rows by a ConstraintLayout
 * Flow helper. The Flow is configured once and constrained to the parent's top, start and end.
 * bindTags rebuilds all children each time: it re-adds the Flow, adds 14dp-high image views loaded
 * through Glide, and then hands their ids to the Flow to arrange.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.obtara.base.manager.AppConfigManager
import com.obtara.common.ext.getDp

class UserTagFlowView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attr, defStyleAttr) {
    /**
     * Ids of the icon views in display order, with the level icon first; cleared and refilled on
     * each bind.
     */
    private val ids = mutableListOf<Int>()

    private val flow = Flow(context).apply {
        id = generateViewId()
        setWrapMode(Flow.WRAP_CHAIN)
        setVerticalAlign(Flow.VERTICAL_ALIGN_CENTER)
        setVerticalGap(4.getDp())
        setHorizontalGap(4.getDp())
        setHorizontalStyle(Flow.CHAIN_PACKED)
        setOrientation(Flow.HORIZONTAL)

        val set = ConstraintSet()
        set.clone(this@UserTagFlowView)
        set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(this@UserTagFlowView)
    }

    fun bindTags(userLevel: Int, tags: List<String>?) {
        // Removing all views also detaches the Flow, so it is added back before any icons.
        removeAllViews()
        ids.clear()
        addView(flow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val levelIconView = ImageView(context).apply {
            id = generateViewId()
        }
        addView(levelIconView, LayoutParams(LayoutParams.WRAP_CONTENT, 14.getDp()))
        ids.add(levelIconView.id)
        val levelUrl = AppConfigManager.getLevelIcon(userLevel)
        Glide.with(levelIconView).load(levelUrl).into(levelIconView)

        tags?.forEach {
            val imageView = ImageView(context).apply {
                id = generateViewId()
            }
            addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, 14.getDp()))
            ids.add(imageView.id)

            Glide.with(imageView).load(AppConfigManager.getTagIcon(it)).into(imageView)
        }

        // Set last so the Flow references only views that are already attached; with null tags the
        // array holds just the level icon id.
        flow.referencedIds = ids.toIntArray()
    }

}
