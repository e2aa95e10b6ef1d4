/*
 * Arranges children in rows that wrap at the available width. onMeasure walks the visible children
 * once and packs each into the current line until the next one would overflow. It stores every
 * line's child range, width and height in lines, lineWidths and lineHeights, and onLayout reads
 * those lists back to place the children, so it depends on the last measure pass having seen the
 * same children. itemWidth and itemHeight are the one place where a child's size, its own margins
 * and the shared item spacing are added, and both passes use them so measured and placed positions
 * agree.
 */
package com.obtara.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays its children out left to right and starts a new line when the next child does not fit the
 * width. Each child takes its own margins plus the flow_item_margin* spacing; flow_gravity aligns
 * every line to the start, the centre or the end.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Holds one of the GRAVITY_ values; any other number lays lines out as start.
     */
    private var lineGravity = GRAVITY_START
    private var itemMarginStart = 0
    private var itemMarginTop = 0
    private var itemMarginEnd = 0
    private var itemMarginBottom = 0

    /** Child index ranges of each line, and each line's width and height, from the last measure. */
    private val lines = mutableListOf<IntRange>()
    private val lineWidths = mutableListOf<Int>()
    private val lineHeights = mutableListOf<Int>()

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyleAttr, 0).apply {
            lineGravity = getInt(R.styleable.FlowLayout_flow_gravity, GRAVITY_START)
            // A single margin sets all four sides; each side's own attribute wins over it.
            val margin = getDimensionPixelOffset(R.styleable.FlowLayout_flow_item_margin, 0)
            itemMarginStart = getDimensionPixelOffset(R.styleable.FlowLayout_flow_item_margin_start, margin)
            itemMarginTop = getDimensionPixelOffset(R.styleable.FlowLayout_flow_item_margin_top, margin)
            itemMarginEnd = getDimensionPixelOffset(R.styleable.FlowLayout_flow_item_margin_end, margin)
            itemMarginBottom = getDimensionPixelOffset(R.styleable.FlowLayout_flow_item_margin_bottom, margin)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit nothing ever wraps and all children share one line. Otherwise
        // padding is taken off first: 360 wide with 16 of padding on each side leaves 328.
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Cleared on every pass, so onLayout never reads lines built from an earlier set of
        // children.
        lines.clear()
        lineWidths.clear()
        lineHeights.clear()

        var lineStart = 0
        var lineWidth = 0
        var lineHeight = 0
        var widest = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children take no space and never break a line, though they stay inside a line's
            // index range.
            if (child.visibility == GONE) continue
            // Only the padding and the child's own margins are reserved here; the item spacing is
            // added afterwards through itemWidth and itemHeight.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val itemWidth = itemWidth(child)
            val itemHeight = itemHeight(child)
            // A child that does not fit starts the next line, unless the line is still empty.
            if (lineWidth > 0 && lineWidth + itemWidth > maxLineWidth) {
                // Example: with 300 available and items 120 wide, the first two make a 240 line.
                // The third would reach 360, so the line closes as 0 until 2 and the third child
                // opens the next line.
                lines.add(lineStart until i)
                lineWidths.add(lineWidth)
                lineHeights.add(lineHeight)
                widest = maxOf(widest, lineWidth)
                // Lines stack with no gap between them; vertical spacing comes only from the
                // margins counted in itemHeight.
                totalHeight += lineHeight
                lineStart = i
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += itemWidth
            lineHeight = maxOf(lineHeight, itemHeight)
        }
        // Closes the last open line. With no visible children nothing is added, and the content
        // size is just the padding.
        if (lineWidth > 0) {
            lines.add(lineStart until childCount)
            lineWidths.add(lineWidth)
            lineHeights.add(lineHeight)
            widest = maxOf(widest, lineWidth)
            totalHeight += lineHeight
        }
        // resolveSize keeps the content size within the parent's spec: under EXACTLY the given
        // size wins, and under AT_MOST the smaller of the two is used.
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Gravity is worked out against the width actually given at layout, which is not always
        // the measured one.
        val available = r - l - paddingLeft - paddingRight
        var top = paddingTop
        lines.forEachIndexed { index, range ->
            var left = paddingLeft + when (lineGravity) {
                GRAVITY_CENTER -> (available - lineWidths[index]) / 2
                GRAVITY_END -> available - lineWidths[index]
                else -> 0
            }
            for (i in range) {
                val child = getChildAt(i)
                if (child.visibility == GONE) continue
                val lp = child.layoutParams as MarginLayoutParams
                // The item spacing and the child's own margin both come before its left edge; the
                // end side is counted only through itemWidth when moving on to the next child.
                val childLeft = left + itemMarginStart + lp.leftMargin
                val childTop = top + itemMarginTop + lp.topMargin
                child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
                left += itemWidth(child)
            }
            // Each line is as tall as its tallest item, margins included, so shorter items sit at
            // the top of the line.
            top += lineHeights[index]
        }
    }

    /**
     * Both passes use this, so a line is laid out with the same widths it was measured with.
     */
    private fun itemWidth(child: android.view.View): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return child.measuredWidth + lp.leftMargin + lp.rightMargin + itemMarginStart + itemMarginEnd
    }

    private fun itemHeight(child: android.view.View): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return child.measuredHeight + lp.topMargin + lp.bottomMargin + itemMarginTop + itemMarginBottom
    }

    /**
     * Children must carry MarginLayoutParams because itemWidth, itemHeight and onLayout cast to
     * it.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /**
     * Lets layout_margin attributes in XML reach each child.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = when (p) {
        is MarginLayoutParams -> MarginLayoutParams(p)
        else -> MarginLayoutParams(p)
    }

    companion object {
        /** The values of flow_gravity. */
        private const val GRAVITY_START = 0
        private const val GRAVITY_CENTER = 1
        private const val GRAVITY_END = 2
    }
}
