/*
 * Turns a text view into a button whose text color and background change with view state (normal,
 * pressed, selected, focused, disabled), built from styled attributes or from its public fields.
 * Every constructor runs initAttribute, which first applies the shared button_* attributes to all
 * five states through initButtonAttr and the setButton* setters, then lets per-state attributes
 * override them, then builds a gradient drawable for each state that has colors but no explicit
 * drawable. updateButton joins the per-state text colors into a ColorStateList and the per-state
 * drawables into a StateListDrawable, which can be wrapped in a ripple. Setters and fields only
 * store values, so call updateDrawable or updateButton afterwards to see them.
 */
package com.obtara.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import com.obtara.common.utils.AndroidVersion
import com.obtara.widget.tablayout.XGradientDrawable

import java.util.Arrays

/**
 * Open so subclasses can override initButtonAttr, the update*Drawable builders, the empty
 * updateCheckDrawable hook and updateButton; updateDrawable calls them in a fixed order.
 */
open class XButton : AppCompatTextView {

    companion object {
        /**
         * Marks a color field as unset: the build checks in initAttribute compare against it, and
         * Int.color maps it to 0 before it reaches a drawable.
         */
        const val NO_COLOR = -2
        /**
         * An empty state set matches every state, so it must be the last entry in a state list, or
         * it would hide all entries after it.
         */
        val ATTR_NORMAL = intArrayOf()

        val ATTR_PRESSED = intArrayOf(android.R.attr.state_pressed)
        val ATTR_SELECTED = intArrayOf(android.R.attr.state_selected)
        val ATTR_CHECKED = intArrayOf(android.R.attr.state_checked)
        val ATTR_FOCUSED = intArrayOf(android.R.attr.state_focused)
        /**
         * The negative attribute matches when the view is not enabled, so this entry selects the
         * disabled look.
         */
        val ATTR_DISABLE = intArrayOf(-android.R.attr.state_enabled)
    }

    constructor(context: Context) : super(context) {
        // Runs after the super constructor, so the TextView has already applied the XML text color
        // and background that initAttribute reads as defaults.
        initAttribute(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttribute(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttribute(context, attrs, defStyleAttr)
    }

    /**
     * Has effect only when enableBackgroundStyle is true, because the ripple is added only inside
     * that branch of updateButton.
     */
    var enableRipple = true
    var rippleColor = Color.parseColor("#20000000")

    /**
     * When false, updateButton leaves the text color as the TextView set it and ignores the five
     * *TextColor fields.
     */
    var enableTextStyle = true
    /**
     * Overwritten in initAttribute: without the attribute it becomes true only when the view had
     * no background, so an android:background is not replaced unless asked.
     */
    var enableBackgroundStyle = false

    /**
     * An explicit drawable here makes initAttribute skip building a gradient drawable for that
     * state; update*Drawable still replaces it with a new gradient drawable unless it is already
     * an XGradientDrawable.
     */
    var normalDrawable: Drawable? = null
    var pressDrawable: Drawable? = null
    var selectDrawable: Drawable? = null
    var focusDrawable: Drawable? = null
    var disableDrawable: Drawable? = null

    var normalTextColor: Int = Color.WHITE
    /**
     * Passed unchanged to setGradientShape; the same holds for the other *Shape fields.
     */
    var normalShape: Int = 0
    /**
     * Stays NO_COLOR unless an attribute or caller sets it; a state whose solid color, stroke
     * color and gradient colors are all unset gets no built drawable at construction.
     */
    var normalSolidColor: Int = NO_COLOR
    var normalStrokeColor: Int = NO_COLOR
    /**
     * Stroke width, dash width and dash gap are read as pixel offsets, so the dash values are
     * whole pixels stored as floats.
     */
    var normalStrokeWidth = 0
    var normalDashWidth = 0.0f
    var normalDashGap = 0.0f
    var normalGradientType = 0
    var normalGradientColors: IntArray? = null
    /**
     * Offsets, center, radius, orientation and type exist only for the normal state; every
     * update*Drawable method passes these normal values, so all five states share them.
     */
    var normalGradientColorsOffsets: FloatArray? = null
    var normalGradientCenterX = 0.5f
    var normalGradientCenterY = 0.5f
    var normalGradientRadius = 0.5f
    var normalGradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    /**
     * Eight corner values in pixels; the array is filled in place by _initRadius, _fillRadii and
     * setButtonRadius, never replaced.
     */
    var normalRadii = floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f
    )

    var pressTextColor: Int = Color.WHITE
    var pressShape: Int = 0
    var pressSolidColor: Int = NO_COLOR
    var pressStrokeColor: Int = NO_COLOR
    var pressStrokeWidth = 0
    var pressDashWidth = 0.0f
    var pressDashGap = 0.0f
    var pressGradientColors: IntArray? = null
    var pressRadii = floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f
    )

    var selectTextColor: Int = Color.WHITE
    var selectShape: Int = 0
    var selectSolidColor: Int = NO_COLOR
    var selectStrokeColor: Int = NO_COLOR
    var selectStrokeWidth = 0
    var selectDashWidth = 0.0f
    var selectDashGap = 0.0f
    var selectGradientColors: IntArray? = null
    var selectRadii = floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f
    )

    var focusTextColor: Int = Color.WHITE
    var focusShape: Int = 0
    var focusSolidColor: Int = NO_COLOR
    var focusStrokeColor: Int = NO_COLOR
    var focusStrokeWidth = 0
    var focusDashWidth = 0.0f
    var focusDashGap = 0.0f
    var focusGradientColors: IntArray? = null
    var focusRadii = floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f
    )

    var disableTextColor: Int = Color.WHITE
    var disableShape: Int = 0
    var disableSolidColor: Int = NO_COLOR
    var disableStrokeColor: Int = NO_COLOR
    var disableStrokeWidth = 0
    var disableDashWidth = 0.0f
    var disableDashGap = 0.0f
    var disableGradientColors: IntArray? = null
    var disableRadii = floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f
    )

    /**
     * Reads the XButton styleable with no default style resource. Shared attributes go first
     * through initButtonAttr; each per-state read then uses the current field as its default, so a
     * per-state value overrides the shared one. Example: button_solid_color red with
     * button_press_solid_color blue gives blue when pressed and red in the other four states.
     */
    fun initAttribute(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) {
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.XButton,
            defStyleAttr,
            0
        )
        enableRipple = array.getBoolean(R.styleable.XButton_button_enable_ripple, enableRipple)
        enableTextStyle = array.getBoolean(R.styleable.XButton_button_enable_text_style, enableTextStyle)
        // Checks the background already set by the super constructor to pick the default.
        enableBackgroundStyle = array.getBoolean(R.styleable.XButton_button_enable_background_style, background == null)
        rippleColor = array.getColor(R.styleable.XButton_button_ripple_color, rippleColor)

        // Must run before the per-state reads below, which take the shared values as their
        // defaults.
        initButtonAttr(array)

        // getDrawable gives null when the attribute is missing, so this field is always
        // overwritten here.
        normalDrawable = array.getDrawable(R.styleable.XButton_button_normal_drawable)
        normalTextColor = array.getColor(R.styleable.XButton_button_normal_text_color, normalTextColor)
        normalShape = array.getInt(R.styleable.XButton_button_normal_shape, normalShape)
        normalSolidColor = array.getColor(R.styleable.XButton_button_normal_solid_color, normalSolidColor)
        normalStrokeColor = array.getColor(R.styleable.XButton_button_normal_stroke_color, normalStrokeColor)
        normalStrokeWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_normal_stroke_width, normalStrokeWidth)
        // The float is truncated to an int default, then the pixel offset comes back as a float.
        normalDashWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_normal_dash_width, normalDashWidth.toInt()).toFloat()
        normalDashGap = array.getDimensionPixelOffset(R.styleable.XButton_button_normal_dash_gap, normalDashGap.toInt()).toFloat()

        _initRadius(
            array,
            R.styleable.XButton_button_normal_radius,
            R.styleable.XButton_button_normal_radii,
            normalRadii
        )

        normalGradientColors = _initGradientColors(
            array,
            R.styleable.XButton_button_normal_gradient_colors,
            R.styleable.XButton_button_normal_gradient_start_color,
            R.styleable.XButton_button_normal_gradient_end_color,
            normalGradientColors
        )

        pressDrawable = array.getDrawable(R.styleable.XButton_button_press_drawable)
        pressTextColor = array.getColor(R.styleable.XButton_button_press_text_color, pressTextColor)
        pressShape = array.getInt(R.styleable.XButton_button_press_shape, pressShape)
        pressSolidColor = array.getColor(R.styleable.XButton_button_press_solid_color, pressSolidColor)
        pressStrokeColor = array.getColor(R.styleable.XButton_button_press_stroke_color, pressStrokeColor)
        pressStrokeWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_press_stroke_width, pressStrokeWidth)
        pressDashWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_press_dash_width, pressDashWidth.toInt()).toFloat()
        pressDashGap = array.getDimensionPixelOffset(R.styleable.XButton_button_press_dash_gap, pressDashGap.toInt()).toFloat()
        _initRadius(array, R.styleable.XButton_button_press_radius, R.styleable.XButton_button_press_radii, pressRadii)

        pressGradientColors = _initGradientColors(
            array,
            R.styleable.XButton_button_press_gradient_colors,
            R.styleable.XButton_button_press_gradient_start_color,
            R.styleable.XButton_button_press_gradient_end_color,
            pressGradientColors
        )

        selectDrawable = array.getDrawable(R.styleable.XButton_button_select_drawable)
        selectTextColor = array.getColor(R.styleable.XButton_button_select_text_color, selectTextColor)
        selectShape = array.getInt(R.styleable.XButton_button_select_shape, selectShape)
        selectSolidColor = array.getColor(R.styleable.XButton_button_select_solid_color, selectSolidColor)
        selectStrokeColor = array.getColor(R.styleable.XButton_button_select_stroke_color, selectStrokeColor)
        selectStrokeWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_select_stroke_width, selectStrokeWidth)
        selectDashWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_select_dash_width, selectDashWidth.toInt()).toFloat()
        selectDashGap = array.getDimensionPixelOffset(R.styleable.XButton_button_select_dash_gap, selectDashGap.toInt()).toFloat()
        _initRadius(array, R.styleable.XButton_button_select_radius, R.styleable.XButton_button_select_radii, selectRadii)

        selectGradientColors = _initGradientColors(
            array,
            R.styleable.XButton_button_select_gradient_colors,
            R.styleable.XButton_button_select_gradient_start_color,
            R.styleable.XButton_button_select_gradient_end_color,
            selectGradientColors
        )

        disableDrawable = array.getDrawable(R.styleable.XButton_button_disable_drawable)
        disableTextColor = array.getColor(R.styleable.XButton_button_disable_text_color, disableTextColor)
        disableShape = array.getInt(R.styleable.XButton_button_disable_shape, disableShape)
        disableSolidColor = array.getColor(R.styleable.XButton_button_disable_solid_color, disableSolidColor)
        disableStrokeColor = array.getColor(R.styleable.XButton_button_disable_stroke_color, disableStrokeColor)
        disableStrokeWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_disable_stroke_width, disableStrokeWidth)
        disableDashWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_disable_dash_width, disableDashWidth.toInt()).toFloat()
        disableDashGap = array.getDimensionPixelOffset(R.styleable.XButton_button_disable_dash_gap, disableDashGap.toInt()).toFloat()

        _initRadius(
            array,
            R.styleable.XButton_button_disable_radius,
            R.styleable.XButton_button_disable_radii,
            disableRadii
        )

        disableGradientColors = _initGradientColors(
            array,
            R.styleable.XButton_button_disable_gradient_colors,
            R.styleable.XButton_button_disable_gradient_start_color,
            R.styleable.XButton_button_disable_gradient_end_color,
            disableGradientColors
        )

        focusDrawable = array.getDrawable(R.styleable.XButton_button_focus_drawable)
        focusTextColor = array.getColor(R.styleable.XButton_button_focus_text_color, focusTextColor)
        focusShape = array.getInt(R.styleable.XButton_button_focus_shape, focusShape)
        focusSolidColor = array.getColor(R.styleable.XButton_button_focus_solid_color, focusSolidColor)
        focusStrokeColor = array.getColor(R.styleable.XButton_button_focus_stroke_color, focusStrokeColor)
        focusStrokeWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_focus_stroke_width, focusStrokeWidth)
        focusDashWidth = array.getDimensionPixelOffset(R.styleable.XButton_button_focus_dash_width, focusDashWidth.toInt()).toFloat()
        focusDashGap = array.getDimensionPixelOffset(R.styleable.XButton_button_focus_dash_gap, focusDashGap.toInt()).toFloat()

        _initRadius(
            array,
            R.styleable.XButton_button_focus_radius,
            R.styleable.XButton_button_focus_radii,
            focusRadii
        )

        focusGradientColors = _initGradientColors(
            array,
            R.styleable.XButton_button_focus_gradient_colors,
            R.styleable.XButton_button_focus_gradient_start_color,
            R.styleable.XButton_button_focus_gradient_end_color,
            focusGradientColors
        )
        // Read before recycle, since the TypedArray cannot be used afterwards, but applied only at
        // the end so the text colors and background are in place first.
        val isSelected = array.getBoolean(R.styleable.XButton_button_is_selected, isSelected)
        array.recycle()

        // Builds a gradient drawable only when no explicit drawable was given and at least one
        // color is set; a state with only a shape or radius gets nothing.
        if (normalDrawable == null && (normalGradientColors != null || normalSolidColor != NO_COLOR || normalStrokeColor != NO_COLOR)) {
            updateNormalDrawable()
        }
        if (pressDrawable == null && (pressGradientColors != null || pressSolidColor != NO_COLOR || pressStrokeColor != NO_COLOR)) {
            updatePressDrawable()
        }
        if (selectDrawable == null && (selectGradientColors != null || selectSolidColor != NO_COLOR || selectStrokeColor != NO_COLOR)) {
            updateSelectDrawable()
        }
        if (focusDrawable == null && (focusGradientColors != null || focusSolidColor != NO_COLOR || focusStrokeColor != NO_COLOR)) {
            updateFocusDrawable()
        }
        if (disableDrawable == null && (disableGradientColors != null || disableSolidColor != NO_COLOR || disableStrokeColor != NO_COLOR)) {
            updateDisableDrawable()
        }
        // Runs after all drawables are built so the state list holds the final ones.
        updateButton()
        this.isSelected = isSelected
    }

    /**
     * A single radius wins over the radii string and fills all eight entries. When neither is
     * present the array keeps the values from initButtonAttr. A radii string is treated as eight
     * dp values scaled by _fillRadii.
     */
    fun _initRadius(typedArray: TypedArray, radiusIndex: Int, radiiIndex: Int, values: FloatArray) {
        if (typedArray.hasValue(radiusIndex)) {
            Arrays.fill(values, typedArray.getDimensionPixelOffset(radiusIndex, 0).toFloat())
        } else if (typedArray.hasValue(radiiIndex)) {
            val radiiStr = typedArray.getString(radiiIndex) ?: return
            _fillRadii(values, radiiStr)
        }
    }

    /**
     * Four cases: the list attribute present but empty returns null and clears the gradient; a
     * non-empty list is parsed by _fillColor; otherwise a start or end color gives a two-color
     * array where the missing one is 0 (transparent); with none of these the default is returned.
     * Example: only start color red gives [red, 0].
     */
    fun _initGradientColors(
        typedArray: TypedArray,
        attrIndex: Int,
        startIndex: Int,
        endIndex: Int,
        defaultValue: IntArray?
    ): IntArray? {
        var gradientColorList: String? = typedArray.getString(attrIndex)
        if (typedArray.hasValue(attrIndex) && gradientColorList.isNullOrEmpty()) {
            return null
        } else if (!gradientColorList.isNullOrEmpty()) {
            return _fillColor(gradientColorList)
        } else if (typedArray.hasValue(startIndex) || typedArray.hasValue(endIndex)) {
            return intArrayOf(
                typedArray.getColor(startIndex, 0),
                typedArray.getColor(endIndex, 0)
            )
        }
        return defaultValue
    }

    /**
     * Writes each shared attribute into all five states. The text color is always written: without
     * button_text_color every state takes the TextView's current color. The other attributes
     * change fields only when present.
     */
    open fun initButtonAttr(typedArray: TypedArray) {
        setButtonTextColor(
            typedArray.getColor(
                R.styleable.XButton_button_text_color,
                currentTextColor
            )
        )
        if (typedArray.hasValue(R.styleable.XButton_button_shape)) {
            setButtonShape(typedArray.getInt(R.styleable.XButton_button_shape, normalShape))
        }
        if (typedArray.hasValue(R.styleable.XButton_button_solid_color)) {
            setButtonSolidColor(
                typedArray.getColor(
                    R.styleable.XButton_button_solid_color,
                    normalSolidColor
                )
            )
        }
        if (typedArray.hasValue(R.styleable.XButton_button_stroke_color)) {
            setButtonStrokeColor(
                typedArray.getColor(
                    R.styleable.XButton_button_stroke_color,
                    normalStrokeColor
                )
            )
        }
        if (typedArray.hasValue(R.styleable.XButton_button_stroke_width)) {
            setButtonStrokeWidth(
                typedArray.getDimensionPixelOffset(
                    R.styleable.XButton_button_stroke_width,
                    normalStrokeWidth
                )
            )
        }
        if (typedArray.hasValue(R.styleable.XButton_button_dash_width)) {
            setButtonDashWidth(
                typedArray.getDimensionPixelOffset(
                    R.styleable.XButton_button_dash_width,
                    normalDashWidth.toInt()
                ).toFloat()
            )
        }
        if (typedArray.hasValue(R.styleable.XButton_button_dash_gap)) {
            setButtonDashGap(
                typedArray.getDimensionPixelOffset(
                    R.styleable.XButton_button_dash_gap,
                    normalDashGap.toInt()
                ).toFloat()
            )
        }

        if (typedArray.hasValue(R.styleable.XButton_button_gradient_type)) {
            normalGradientType = typedArray.getInt(
                R.styleable.XButton_button_gradient_type,
                normalGradientType
            )
        }

        if (typedArray.hasValue(R.styleable.XButton_button_gradient_orientation)) {
            val gradientOrientation = typedArray.getInt(
                R.styleable.XButton_button_gradient_orientation,
                normalGradientOrientation.ordinal
            )
            // The integer is an index into the enum order; 0 gives TOP_BOTTOM and 6 gives
            // LEFT_RIGHT, and values outside 0..7 throw ArrayIndexOutOfBoundsException.
            normalGradientOrientation = GradientDrawable.Orientation.values()[gradientOrientation]
        }

        // A radius of 0 counts as not set and falls through to the radii string.
        val buttonRadius =
            typedArray.getDimensionPixelOffset(R.styleable.XButton_button_radius, 0)
        if (buttonRadius > 0) setButtonRadius(buttonRadius.toFloat()) else {
            val buttonRadius =
                typedArray.getString(R.styleable.XButton_button_radii)
            if (buttonRadius != null) {
                // The same eight values go into all five states; _fillRadii throws when the string
                // does not have exactly eight parts.
                _fillRadii(normalRadii, buttonRadius)
                _fillRadii(pressRadii, buttonRadius)
                _fillRadii(focusRadii, buttonRadius)
                _fillRadii(selectRadii, buttonRadius)
                _fillRadii(disableRadii, buttonRadius)
            }
        }

        // Always called. Without any shared gradient attribute it passes normalGradientColors,
        // which is still the initial null during construction, so the five gradient fields start
        // as null.
        setButtonGradientColors(
            _initGradientColors(
                typedArray,
                R.styleable.XButton_button_gradient_colors,
                R.styleable.XButton_button_gradient_start_color,
                R.styleable.XButton_button_gradient_end_color,
                normalGradientColors
            )
        )
    }

    /**
     * Like the other setButton* methods, it only stores the value in all five state fields;
     * updateButton (text) or updateDrawable (background) must run afterwards.
     */
    fun setButtonTextColor(bTextColor: Int) {
        normalTextColor = bTextColor
        pressTextColor = bTextColor
        focusTextColor = bTextColor
        selectTextColor = bTextColor
        disableTextColor = bTextColor
    }

    fun setButtonShape(bShape: Int) {
        normalShape = bShape
        pressShape = bShape
        focusShape = bShape
        selectShape = bShape
        disableShape = bShape
    }

    fun setButtonSolidColor(bSolidColor: Int) {
        normalSolidColor = bSolidColor
        pressSolidColor = bSolidColor
        focusSolidColor = bSolidColor
        selectSolidColor = bSolidColor
        disableSolidColor = bSolidColor
    }

    fun setButtonStrokeColor(bStrokeColor: Int) {
        normalStrokeColor = bStrokeColor
        pressStrokeColor = bStrokeColor
        focusStrokeColor = bStrokeColor
        selectStrokeColor = bStrokeColor
        disableStrokeColor = bStrokeColor
    }

    fun setButtonStrokeWidth(bStrokeWidth: Int) {
        normalStrokeWidth = bStrokeWidth
        pressStrokeWidth = bStrokeWidth
        focusStrokeWidth = bStrokeWidth
        selectStrokeWidth = bStrokeWidth
        disableStrokeWidth = bStrokeWidth
    }

    fun setButtonDashWidth(bDashWidth: Float) {
        normalDashWidth = bDashWidth
        pressDashWidth = bDashWidth
        focusDashWidth = bDashWidth
        selectDashWidth = bDashWidth
        disableDashWidth = bDashWidth
    }

    fun setButtonDashGap(bDashGap: Float) {
        normalDashGap = bDashGap
        pressDashGap = bDashGap
        focusDashGap = bDashGap
        selectDashGap = bDashGap
        disableDashGap = bDashGap
    }

    /**
     * Fills every corner of every state with the same pixel value, in place.
     */
    fun setButtonRadius(bRadius: Float) {
        Arrays.fill(normalRadii, bRadius)
        Arrays.fill(pressRadii, bRadius)
        Arrays.fill(focusRadii, bRadius)
        Arrays.fill(selectRadii, bRadius)
        Arrays.fill(disableRadii, bRadius)
    }

    /**
     * Normal keeps the given array itself and the other four get their own copies, so later writes
     * to one state's array do not reach another state. Null clears all five.
     */
    fun setButtonGradientColors(bGradientColors: IntArray?) {
        normalGradientColors = bGradientColors
        pressGradientColors = bGradientColors?.let {
            IntArray(it.size) { index ->
                bGradientColors[index]
            }
        }
        focusGradientColors = bGradientColors?.let {
            IntArray(it.size) { index ->
                bGradientColors[index]
            }
        }
        selectGradientColors = bGradientColors?.let {
            IntArray(it.size) { index ->
                bGradientColors[index]
            }
        }
        disableGradientColors = bGradientColors?.let {
            IntArray(it.size) { index ->
                bGradientColors[index]
            }
        }
    }

    /**
     * Splits on commas, requires exactly eight parts, and scales each by the display density.
     * Example at density 2.0: "8,8,0,0,0,0,8,8" gives 16,16,0,0,0,0,16,16. Null or empty input
     * leaves the array unchanged, and a part that is not a number throws NumberFormatException.
     */
    fun _fillRadii(array: FloatArray, radii: String?) {
        if (radii.isNullOrEmpty()) return
        val split = radii.split(",")
        if (split.size != 8) {
            throw IllegalArgumentException("radii 需要8个值.")
        }
        val density = context.resources.displayMetrics.density
        split.forEachIndexed { index, s ->
            array[index] = (s.toFloat() * density)
        }
    }

    /**
     * Parses comma-separated color strings with Color.parseColor, which throws
     * IllegalArgumentException on an unknown color. A single color is doubled into two equal
     * entries so a gradient always has at least two colors: "#000000" gives [black, black], while
     * "#000000,#FFFFFF" gives two distinct entries.
     */
    fun _fillColor(colors: String?): IntArray? {
        if (colors.isNullOrEmpty()) return null
        val split = colors.split(",")
        if (split.size > 1) {
            val result = IntArray(split.size)
            split.forEachIndexed { index, s ->
                result[index] = Color.parseColor(s)
            }
            return result
        } else {
            val result = IntArray(2)
            result[0] = Color.parseColor(split[0])
            result[1] = Color.parseColor(split[0])
            return result
        }
    }

    /**
     * Reuses the field when it already is an XGradientDrawable; any other drawable is dropped for
     * a new one. The five update*Drawable methods follow the same steps with their own state
     * fields.
     */
    open fun updateNormalDrawable() {
        val drawable = normalDrawable as? XGradientDrawable ?: XGradientDrawable()
        drawable.setGradientShape(normalShape)
        // Unset colors become 0 through Int.color before they reach the drawable.
        drawable.setGradientSolidColor(normalSolidColor.color())
        drawable.setGradientStrokeColor(normalStrokeColor.color())
        drawable.setGradientStrokeWidth(normalStrokeWidth)
        drawable.setGradientDashWidth(normalDashWidth)
        drawable.setGradientDashGap(normalDashGap)
        drawable.setGradientRadii(normalRadii)
        drawable.setGradientColors(normalGradientColors)
        drawable.setGradientColorsOffsets(normalGradientColorsOffsets)
        drawable.setGradientCenterX(normalGradientCenterX)
        drawable.setGradientCenterY(normalGradientCenterY)
        drawable.setGradientRadius(normalGradientRadius)
        drawable.setGradientOrientation(normalGradientOrientation)
        drawable.setGradientType(normalGradientType)
        // The result is kept only if it is a Drawable; otherwise the field becomes null and this
        // state drops out of the background.
        normalDrawable = drawable.updateOriginDrawable() as? Drawable
    }

    open fun updateDisableDrawable() {
        val drawable = disableDrawable as? XGradientDrawable ?: XGradientDrawable()
        drawable.setGradientShape(disableShape)
        drawable.setGradientSolidColor(disableSolidColor.color())
        drawable.setGradientStrokeColor(disableStrokeColor.color())
        drawable.setGradientStrokeWidth(disableStrokeWidth)
        drawable.setGradientDashWidth(disableDashWidth)
        drawable.setGradientDashGap(disableDashGap)
        drawable.setGradientRadii(disableRadii)
        drawable.setGradientColors(disableGradientColors)
        // The disabled, focus, press and select builders take offsets, center, radius, orientation
        // and type from the normal fields.
        drawable.setGradientColorsOffsets(normalGradientColorsOffsets)
        drawable.setGradientCenterX(normalGradientCenterX)
        drawable.setGradientCenterY(normalGradientCenterY)
        drawable.setGradientRadius(normalGradientRadius)
        drawable.setGradientOrientation(normalGradientOrientation)
        drawable.setGradientType(normalGradientType)
        disableDrawable = drawable.updateOriginDrawable() as? Drawable
    }

    open fun updateFocusDrawable() {
        val drawable = focusDrawable as? XGradientDrawable ?: XGradientDrawable()
        drawable.setGradientShape(focusShape)
        drawable.setGradientSolidColor(focusSolidColor.color())
        drawable.setGradientStrokeColor(focusStrokeColor.color())
        drawable.setGradientStrokeWidth(focusStrokeWidth)
        drawable.setGradientDashWidth(focusDashWidth)
        drawable.setGradientDashGap(focusDashGap)
        drawable.setGradientRadii(focusRadii)
        drawable.setGradientColors(focusGradientColors)
        drawable.setGradientColorsOffsets(normalGradientColorsOffsets)
        drawable.setGradientCenterX(normalGradientCenterX)
        drawable.setGradientCenterY(normalGradientCenterY)
        drawable.setGradientRadius(normalGradientRadius)
        drawable.setGradientOrientation(normalGradientOrientation)
        drawable.setGradientType(normalGradientType)
        focusDrawable = drawable.updateOriginDrawable() as? Drawable
    }

    open fun updatePressDrawable() {
        val drawable = pressDrawable as? XGradientDrawable ?: XGradientDrawable()
        drawable.setGradientShape(pressShape)
        drawable.setGradientSolidColor(pressSolidColor.color())
        drawable.setGradientStrokeColor(pressStrokeColor.color())
        drawable.setGradientStrokeWidth(pressStrokeWidth)
        drawable.setGradientDashWidth(pressDashWidth)
        drawable.setGradientDashGap(pressDashGap)
        drawable.setGradientRadii(pressRadii)
        drawable.setGradientColors(pressGradientColors)
        drawable.setGradientColorsOffsets(normalGradientColorsOffsets)
        drawable.setGradientCenterX(normalGradientCenterX)
        drawable.setGradientCenterY(normalGradientCenterY)
        drawable.setGradientRadius(normalGradientRadius)
        drawable.setGradientOrientation(normalGradientOrientation)
        drawable.setGradientType(normalGradientType)
        pressDrawable = drawable.updateOriginDrawable() as? Drawable
    }

    open fun updateSelectDrawable() {
        val drawable = selectDrawable as? XGradientDrawable ?: XGradientDrawable()
        drawable.setGradientShape(selectShape)
        drawable.setGradientSolidColor(selectSolidColor.color())
        drawable.setGradientStrokeColor(selectStrokeColor.color())
        drawable.setGradientStrokeWidth(selectStrokeWidth)
        drawable.setGradientDashWidth(selectDashWidth)
        drawable.setGradientDashGap(selectDashGap)
        drawable.setGradientRadii(selectRadii)
        drawable.setGradientColors(selectGradientColors)
        drawable.setGradientColorsOffsets(normalGradientColorsOffsets)
        drawable.setGradientCenterX(normalGradientCenterX)
        drawable.setGradientCenterY(normalGradientCenterY)
        drawable.setGradientRadius(normalGradientRadius)
        drawable.setGradientOrientation(normalGradientOrientation)
        drawable.setGradientType(normalGradientType)
        selectDrawable = drawable.updateOriginDrawable() as? Drawable
    }

    /**
     * Rebuilds all five states, including any with an explicit drawable, then the check hook, and
     * only then updateButton, so the background picks up the new drawables.
     */
    open fun updateDrawable() {
        updateNormalDrawable()
        updateDisableDrawable()
        updateFocusDrawable()
        updatePressDrawable()
        updateSelectDrawable()
        updateCheckDrawable()
        updateButton()
    }

    /**
     * Empty here; subclasses use it to rebuild a checked-state drawable before updateButton runs.
     */
    open fun updateCheckDrawable() {

    }

    /**
     * Both state lists resolve to the first entry that matches, so the order sets priority:
     * disabled, focused, pressed, selected, then normal. Example: a focused view that is also
     * pressed shows the focus color and drawable.
     */
    open fun updateButton() {
        if (enableTextStyle) {
            // The selected color is used for both selected and checked, so both states look the
            // same.
            val selectTextColor = selectTextColor
            setTextColor(
                ColorStateList(
                    arrayOf(
                        ATTR_DISABLE,
                        ATTR_FOCUSED,
                        ATTR_PRESSED,
                        ATTR_SELECTED,
                        ATTR_CHECKED,
                        ATTR_NORMAL
                    ),
                    intArrayOf(
                        disableTextColor,
                        focusTextColor,
                        pressTextColor,
                        selectTextColor,
                        selectTextColor,
                        normalTextColor
                    )
                )
            )
        }
        if (enableBackgroundStyle) {
            // A new StateListDrawable is built on every call; only the states with a non-null
            // drawable are added.
            var stateListDrawable = StateListDrawable()
            // Counts the added states so an empty list becomes null instead of a blank drawable.
            var stateListDrawableSize =
                if (null != disableDrawable) {
                    stateListDrawable.addState(ATTR_DISABLE, disableDrawable)
                    1
                } else {
                    0
                }
            stateListDrawableSize += if (null != focusDrawable) {
                stateListDrawable.addState(ATTR_FOCUSED, focusDrawable)
                1
            } else {
                0
            }
            stateListDrawableSize += if (null != pressDrawable) {
                stateListDrawable.addState(ATTR_PRESSED, pressDrawable)
                1
            } else {
                0
            }
            stateListDrawableSize += if (null != selectDrawable) {
                stateListDrawable.addState(ATTR_SELECTED, selectDrawable)
                1
            } else {
                0
            }
            stateListDrawableSize += if (null != normalDrawable) {
                stateListDrawable.addState(ATTR_NORMAL, normalDrawable)
                1
            } else {
                0
            }

            // With no state drawables the background is null, or a ripple with no content when
            // ripple is on.
            var targetDrawable:Drawable? = if(stateListDrawableSize > 0) stateListDrawable else null
            // RippleDrawable exists only from API level 21, so on older devices the plain state
            // list is used.
            if (enableRipple && AndroidVersion.atLeast(21)) {
                targetDrawable = RippleDrawable(
                    ColorStateList.valueOf(rippleColor),
                    targetDrawable, null
                )
            }
            // Replaces whatever background the view had, including one from android:background.
            ViewCompat.setBackground(this, targetDrawable)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Maps NO_COLOR to df (0 by default) and returns any other value unchanged, so an unset stroke
     * or solid color reaches the drawable as transparent.
     */
    fun Int.color(df: Int = 0): Int {
        return if (this == NO_COLOR) {
            df
        } else {
            this
        }
    }

}
