/*
 * Shows a title with a wrapping group of pill-shaped topic buttons beneath it, inside a rounded
 * translucent container. The title and a ConstraintLayout Flow helper are built as property
 * initializers, before the init block runs. The Flow is placed 12dp below the title and lays out
 * the buttons in packed, wrapping horizontal chains. setTopics reuses the existing buttons: it
 * removes any extras from the end, relabels and deselects the ones it keeps, and creates new
 * buttons for the rest, which it then registers with the Flow by id.
 */
package com.obtara.picapica.chatroom.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.obtara.common.ext.dp

class FlowTopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before flow, because flow's constraints refer to title.id, which must already be
     * set.
     */
    private val title = TextView(context).also {
        it.id = View.generateViewId()
        it.textSize = 11f
        it.setTextColor(0x80FFFFFF.toInt())

        addView(it)

        ConstraintSet().apply {
            clone(this@FlowTopicView)
            it.id.let { id ->
                connect(id, START, PARENT_ID, START)
                connect(id, TOP, PARENT_ID, TOP)
            }
        }.applyTo(this)
    }
    private val flow = Flow(context).also {
        it.id = View.generateViewId()
        it.setWrapMode(Flow.WRAP_CHAIN)
        it.setVerticalAlign(Flow.VERTICAL_ALIGN_CENTER)
        it.setVerticalGap(8.dp)
        it.setHorizontalGap(8.dp)
        it.setHorizontalStyle(Flow.CHAIN_PACKED)
        it.setOrientation(Flow.HORIZONTAL)

        // Match-parent width gives the Flow the full row to wrap within, with START and END bound
        // to the parent.
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        ConstraintSet().apply {
            clone(this@FlowTopicView)
            it.id.let { id ->
                connect(id, TOP, title.id, BOTTOM, 12.dp)
                connect(id, START, PARENT_ID, START)
                connect(id, END, PARENT_ID, END)
            }
        }.applyTo(this)
    }

    /**
     * These colors are read only when a button is created, so changing them does not recolor
     * buttons that already exist.
     */
    private var selectedColorFill: Int = 0x80FF278F.toInt()
    private var selectedColorBorder: Int = 0xFFFF278F.toInt()
    fun setSelectedColors(fillColor: Int, borderColor: Int) {
        selectedColorFill = fillColor
        selectedColorBorder = borderColor
    }

    /**
     * Kept in the same order as the Flow's ids, so index i holds topic i.
     */
    val topicBtns = mutableListOf<RoundCornerGradientButton>()

    fun setTitle(titleStr: String) {
        title.text = titleStr
    }

    fun setTopics(vararg topics: String) {
        val topicsLength = topics.size
        // Need Remove
        if (topicsLength < topicBtns.size) {
            (topicsLength until topicBtns.size).forEach {
                // Buttons are removed from the end. For example, with 5 buttons and 3 topics, the
                // buttons at indices 4 and 3 go.
                removeView(topicBtns.removeLast())
            }
        }
        // Replace
        val ids = IntArray(topics.size)
        topicBtns.forEachIndexed { index, b ->
            b.text = topics[index]
            // Reused buttons are deselected, so no earlier selection carries over to a new topic.
            b.isSelected = false
            ids[index] = b.id
        }
        // Need Add
        if (topicsLength > topicBtns.size) {
            (topicBtns.size until topicsLength).forEach {
                val t = topics[it]
                val b = RoundCornerGradientButton(context).apply {
                    borderWidth = 1f
                    // Selected container color
                    setSelectedColorFill(this@FlowTopicView.selectedColorFill)
                    // Selected border color
                    setSelectedColorBorder(this@FlowTopicView.selectedColorBorder)
                    text = t
                    textSize = 12f
                    gravity = Gravity.CENTER

                    // Horizontal padding is applied after the current message queue, and the top
                    // and bottom padding are carried over as they are at that moment.
                    post {
                        val hp = 12.dp
                        setPadding(hp, paddingTop, hp, paddingBottom)
                    }

                    id = View.generateViewId()
                    ids[it] = id
                    // A width of -2 is WRAP_CONTENT, so each pill sizes to its text with a fixed
                    // height of 36dp.
                    addView(this, LayoutParams(-2, 36.dp))
                }
                topicBtns.add(b)
            }
            flow.referencedIds = ids
        }
    }

    init {
        // Container
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 16.dp.toFloat()
            setColor(0x14000000)
        }
        // Animates buttons as they are added and removed.
        layoutTransition = LayoutTransition()
        // Padding is set after posting, and reassigning the same layoutParams triggers a new
        // layout request.
        post {
            val lp = layoutParams
            setPadding(8.dp, 8.dp, 8.dp, 8.dp)
            layoutParams = lp
        }
    }
}
