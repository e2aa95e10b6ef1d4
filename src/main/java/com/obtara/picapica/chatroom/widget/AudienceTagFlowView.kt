/*
 * Shows a wrapping row of 14dp-high badge images: first the icon for the user's level, then one
 * icon per tag string. The init block creates one Flow helper and sets its layout rules. Each
 * bindTags call throws away every child and builds the row again. It re-adds the Flow, adds the
 * new images, and gives their ids to the Flow, which chains them left-aligned with 4dp gaps and
 * wraps them onto new lines. Icons are looked up through AppConfigManager and loaded with Glide.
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

class AudienceTagFlowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val flow: Flow
    /**
     * Ids of the badge images in display order; cleared and refilled on every bindTags call.
     */
    private val ids = mutableListOf<Int>()

    init {
        flow = Flow(context).apply {
            id = generateViewId()
            setWrapMode(Flow.WRAP_CHAIN)
            setVerticalAlign(Flow.VERTICAL_ALIGN_CENTER)
            setVerticalGap(4.getDp())
            setHorizontalGap(4.getDp())
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setOrientation(Flow.HORIZONTAL)
            setHorizontalBias(0f)
        }
        ConstraintSet().also { set ->
            set.clone(this)
            set.connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.applyTo(this)
        }
    }

    fun bindTags(userLevel: Int, tags: List<String>) {
        // removeAllViews also detaches the Flow, which is why it is added back first on the next
        // line before any badge.
        removeAllViews()
        ids.clear()
        addView(flow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        ImageView(context).let {
            it.id = generateViewId()
            // Fixed 14dp height with wrapped width, so each badge's width follows its loaded
            // image.
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, 14.getDp()))
            ids.add(it.id)
            val icon = AppConfigManager.getLevelIcon(userLevel)
            Glide.with(it).load(icon).into(it)
        }
        tags.forEach {
            ImageView(context).let { v ->
                v.id = generateViewId()
                addView(v, LayoutParams(LayoutParams.WRAP_CONTENT, 14.getDp()))
                ids.add(v.id)
                val icon = AppConfigManager.getTagIcon(it)
                Glide.with(v).load(icon).into(v)
            }
        }
        // Set only after all badges are added. The Flow positions just the referenced views, and
        // even an empty tags list leaves the level badge referenced.
        flow.referencedIds = ids.toIntArray()
    }
}
