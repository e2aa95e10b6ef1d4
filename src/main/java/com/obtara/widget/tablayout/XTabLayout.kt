/*
 * Measures every visible child at its natural width and lays the children side by side, so the row
 * can be wider than the view and is then moved with scrollTo. A tap is matched to a tab by its x
 * position and turned into setCurrentItem. That call updates currentItemIndex, the text colours,
 * the scroll and the indicator before calling the two listeners in XTabLayoutConfig. The indicator
 * is drawn in onDraw under the selected tab, or between two tabs while onPageScrolled reports a
 * pager drag, and the first layout with children selects the default index.
 */
package com.obtara.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtara.widget.R

/**
 * A row of tabs: every child view is one tab, laid out left to right with its margins. Tapping a
 * tab (or [setCurrentItem]) selects it, recolours the text tabs, moves the indicator under it and
 * calls the listeners of [configTabLayoutConfig]; a [delegate.ViewPager2Delegate] keeps it in step
 * with a pager.
 */
open class XTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    val tabLayoutConfig = XTabLayoutConfig()

    /**
     * Index of the selected tab, -1 until one is selected.
     */
    var currentItemIndex = -1
        private set

    /**
     * Null while nothing is selected or when the selected index has fallen past the last child.
     */
    val currentItemView: View?
        get() = if (currentItemIndex in 0 until childCount) getChildAt(currentItemIndex) else null

    private var drawIndicator = true
    private var indicatorColor = Color.WHITE
    private var indicatorWidth = 0
    private var indicatorHeight = 0
    private var indicatorRadius = 0f
    private var indicatorYOffset = 0
    private var enableTextColor = true
    private var selectColor = Color.WHITE
    /**
     * White with 0x99 alpha, so unselected text shows dimmer than the selected white.
     */
    private var deselectColor = 0x99FFFFFF.toInt()
    private var defaultIndex = 0

    /** Pager position and offset, for the indicator to slide between two tabs. */
    private var scrollPosition = -1
    private var scrollOffset = 0f

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorRect = RectF()

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown is what lets the detector go on to report onSingleTapUp for
        // the same gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Child bounds are in content coordinates, so scrollX is added to the touch x: with
            // the row scrolled by 100, a tap at x 20 hits the tab spanning x 120.
            val index = tabIndexAt(e.x + scrollX)
            if (index >= 0) {
                setCurrentItem(index, true)
            }
            return false
        }
    })

    init {
        // A ViewGroup skips onDraw by default, and the indicator is drawn there, so drawing has to
        // be switched on.
        setWillNotDraw(false)
        context.theme.obtainStyledAttributes(attrs, R.styleable.XTabLayout, defStyleAttr, 0).apply {
            drawIndicator = getBoolean(R.styleable.XTabLayout_tab_draw_indicator, drawIndicator)
            indicatorColor = getColor(R.styleable.XTabLayout_tab_indicator_color, indicatorColor)
            // Defaults in dp from the view's own resources: a 12 x 3 dp bar.
            val density = resources.displayMetrics.density
            indicatorWidth = getDimensionPixelOffset(R.styleable.XTabLayout_tab_indicator_width, (12 * density).toInt())
            indicatorHeight = getDimensionPixelOffset(R.styleable.XTabLayout_tab_indicator_height, (3 * density).toInt())
            // By default the radius is half the bar's height, which gives fully rounded ends.
            indicatorRadius = getDimension(R.styleable.XTabLayout_tab_indicator_radius, indicatorHeight / 2f)
            indicatorYOffset = getDimensionPixelOffset(R.styleable.XTabLayout_tab_indicator_y_offset, 0)
            enableTextColor = getBoolean(R.styleable.XTabLayout_tab_enable_text_color, enableTextColor)
            selectColor = getColor(R.styleable.XTabLayout_tab_select_color, selectColor)
            deselectColor = getColor(R.styleable.XTabLayout_tab_deselect_color, deselectColor)
            defaultIndex = getInt(R.styleable.XTabLayout_tab_default_index, defaultIndex)
            recycle()
        }
        indicatorPaint.color = indicatorColor
    }

    /**
     * Runs [config] on this layout's [XTabLayoutConfig], where the selection listeners are set.
     */
    fun configTabLayoutConfig(config: XTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    fun setDrawIndicator(draw: Boolean) {
        drawIndicator = draw
        invalidate()
    }

    /**
     * Selects the tab at [index]. Selecting the selected tab again only reaches the listeners when
     * it came from the user, as a reselect.
     */
    @JvmOverloads
    fun setCurrentItem(index: Int, fromUser: Boolean = false) {
        // Out-of-range indices are ignored, including -1 and any index on an empty layout.
        if (index !in 0 until childCount) return
        val reselect = index == currentItemIndex
        // This also stops the pager's onPageSelected, which passes fromUser as false, from
        // reporting a tapped tab back as a reselect.
        if (reselect && !fromUser) return
        val fromView = currentItemView
        currentItemIndex = index
        // Clearing the drag state makes onDraw place the indicator under the new tab at once,
        // until the pager reports another scroll.
        scrollPosition = -1
        updateTabColors()
        scrollToTab(index)
        invalidate()
        val selectView = getChildAt(index)
        // The listeners run last, so they already see the new index, colours and scroll; the view
        // listener always runs before the index listener.
        tabLayoutConfig.onSelectViewChange?.invoke(fromView, listOf(selectView), reselect, fromUser)
        tabLayoutConfig.onSelectIndexChange?.invoke(index, reselect, fromUser)
    }

    /**
     * Moves the indicator part of the way from tab [position] to the next one while a pager is
     * dragged.
     */
    fun onPageScrolled(position: Int, positionOffset: Float) {
        scrollPosition = position
        scrollOffset = positionOffset
        invalidate()
    }

    private fun updateTabColors() {
        if (!enableTextColor) return
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.setTextColor(if (i == currentItemIndex) selectColor else deselectColor)
        }
    }

    private fun tabIndexAt(x: Float): Int {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Gone tabs are skipped, and a point in the margin between two tabs matches none and
            // gives -1.
            if (child.visibility != GONE && x >= child.left && x < child.right) return i
        }
        return -1
    }

    /**
     * Scrolls the row, when it is wider than the layout, so the tab is fully in view.
     */
    private fun scrollToTab(index: Int) {
        val child = getChildAt(index) ?: return
        // maxScroll is 0 when the row fits, so a row no wider than the view never scrolls.
        val maxScroll = (contentWidth() - width).coerceAtLeast(0)
        val target = when {
            // A tab cut off on the left is aligned to the left padding, and one cut off on the
            // right to the right padding: with a 300-pixel view, no padding and scrollX 0, a tab
            // spanning 350 to 420 gives a target of 120.
            child.left - paddingLeft < scrollX -> child.left - paddingLeft
            child.right + paddingRight > scrollX + width -> child.right + paddingRight - width
            else -> scrollX
        }
        scrollTo(target.coerceIn(0, maxScroll), 0)
    }

    private fun contentWidth(): Int {
        var right = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Children are placed in order, so the last visible child gives the row's right edge;
            // with no visible children the width is only the padding.
            right = child.right + (child.layoutParams as LayoutParams).rightMargin
        }
        return right + paddingRight
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tabs keep their own click listeners: taps are only watched here.
        tapDetector.onTouchEvent(ev)
        super.dispatchTouchEvent(ev)
        // Returning true keeps this layout receiving the rest of the gesture even when no tab
        // consumed the down event.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = paddingLeft + paddingRight
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // An unspecified width spec lets each tab take its natural width, while the height
            // follows the parent's spec.
            measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as LayoutParams
            width += child.measuredWidth + lp.leftMargin + lp.rightMargin
            height = maxOf(height, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        // Room is added for the indicator bar and for a positive Y offset, which lifts the bar
        // above the bottom padding in onDraw.
        height += paddingTop + paddingBottom + indicatorHeight + indicatorYOffset.coerceAtLeast(0)
        // resolveSize caps the summed width at an AT_MOST or EXACTLY limit; tabs beyond it are
        // reached by scrolling.
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(maxOf(height, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        val contentHeight = b - t - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as LayoutParams
            left += lp.leftMargin
            // Each tab is centred in the space inside the padding and then moved by topMargin
            // minus bottomMargin: with 48 pixels of content, a 20-pixel tab and a top margin of 4,
            // it sits 18 pixels below paddingTop.
            val top = paddingTop + (contentHeight - child.measuredHeight) / 2 + lp.topMargin - lp.bottomMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            left += child.measuredWidth + lp.rightMargin
        }
        // defaultIndex is clamped when the posted action runs, so 5 with three tabs selects index
        // 2; the index is checked again there in case a tab was selected in the meantime.
        if (currentItemIndex < 0 && childCount > 0) {
            // The first layout with tabs selects the default one, through the listeners.
            post { if (currentItemIndex < 0) setCurrentItem(defaultIndex.coerceIn(0, childCount - 1)) }
        } else if (currentItemIndex >= 0) {
            // Later layouts keep the selected tab in view, since the tab sizes or the view's width
            // may have changed.
            scrollToTab(currentItemIndex)
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // When the selected index falls past the last child it is reset to -1, so the next layout
        // selects the default tab again.
        if (currentItemIndex >= childCount) currentItemIndex = -1
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!drawIndicator) return
        // getChildAt gives null for -1 or an index past the end, so nothing is drawn before a
        // selection.
        val from = getChildAt(if (scrollPosition >= 0) scrollPosition else currentItemIndex) ?: return
        var centerX = (from.left + from.right) / 2f
        // The last tab has no next one, so a drag past it keeps the indicator on the last tab.
        val next = if (scrollPosition >= 0 && scrollOffset > 0f) getChildAt(scrollPosition + 1) else null
        if (next != null) {
            // Linear interpolation between the two centres: centres at 50 and 150 with an offset
            // of 0.25 put the indicator at 75.
            centerX += ((next.left + next.right) / 2f - centerX) * scrollOffset
        }
        // A width of 0 makes the indicator as wide as the tab it starts from.
        val halfWidth = (if (indicatorWidth > 0) indicatorWidth else from.width) / 2f
        val bottom = (height - paddingBottom - indicatorYOffset).toFloat()
        indicatorRect.set(centerX - halfWidth, bottom - indicatorHeight, centerX + halfWidth, bottom)
        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, indicatorPaint)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    /**
     * Both branches build LayoutParams; the first keeps the source's margins, the second starts
     * them at 0.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = when (p) {
        is MarginLayoutParams -> LayoutParams(p)
        else -> LayoutParams(p)
    }

    /**
     * A tab's size and margins.
     */
    class LayoutParams : MarginLayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)

        companion object {
            /** Kotlin does not reach the framework constant through this subclass's name. */
            const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}

/**
 * The selection listeners of an [XTabLayout].
 */
class XTabLayoutConfig {
    /**
     * Called with the tab that was selected before (null for the first selection), the newly
     * selected tabs, whether it is a reselect, and whether the user tapped it.
     */
    var onSelectViewChange: ((fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit)? = null
        /**
         * The setter's JVM name is changed because the function setOnSelectViewChange below would
         * otherwise have the same JVM signature.
         */
        @JvmName("setOnSelectViewChangeValue") set

    /**
     * Called with the selected index, after [onSelectViewChange]; the pager delegate listens here.
     */
    var onSelectIndexChange: ((index: Int, reselect: Boolean, fromUser: Boolean) -> Unit)? = null

    fun setOnSelectViewChange(listener: (fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit) {
        onSelectViewChange = listener
    }
}
