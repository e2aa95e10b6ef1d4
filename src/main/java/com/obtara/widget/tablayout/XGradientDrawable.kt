/*
 * Keeps every gradient setting in its own field and pushes them into the underlying
 * GradientDrawable only when updateOriginDrawable runs, so setters can be called in any order and
 * take effect together. Two or more colours take the gradient path, which applies type,
 * orientation, centre and colours; otherwise the solid colour is used. Stroke and corner radii are
 * applied either way. For radial gradients the radius is kept as a fraction and turned into pixels
 * from the current bounds, both on update and on every bounds change.
 */
package com.obtara.widget.tablayout

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

/**
 * A GradientDrawable whose shape, colours, stroke, corners and gradient are set one value at a
 * time and applied together by [updateOriginDrawable], so a caller can keep one instance and edit
 * it in place.
 */
open class XGradientDrawable : GradientDrawable() {

    /**
     * The stored values start at these defaults: a rectangle, colour ints of 0, no stroke width,
     * and a centred linear gradient running left to right.
     */
    private var gradientShape = RECTANGLE
    private var gradientSolidColor = 0
    private var gradientStrokeColor = 0
    private var gradientStrokeWidth = 0
    private var gradientDashWidth = 0f
    private var gradientDashGap = 0f
    private var gradientRadii: FloatArray? = null
    private var gradientColors: IntArray? = null
    private var gradientColorsOffsets: FloatArray? = null
    private var gradientCenterX = 0.5f
    private var gradientCenterY = 0.5f
    /**
     * Half the shorter side by default, so bounds of 200 by 100 give a radius of 50 pixels.
     */
    private var gradientRadiusFraction = 0.5f
    private var gradientOrientation = Orientation.LEFT_RIGHT
    private var gradientTypeValue = LINEAR_GRADIENT

    fun setGradientShape(shape: Int) {
        gradientShape = shape
    }

    fun setGradientSolidColor(color: Int) {
        gradientSolidColor = color
    }

    fun setGradientStrokeColor(color: Int) {
        gradientStrokeColor = color
    }

    fun setGradientStrokeWidth(width: Int) {
        gradientStrokeWidth = width
    }

    fun setGradientDashWidth(width: Float) {
        gradientDashWidth = width
    }

    fun setGradientDashGap(gap: Float) {
        gradientDashGap = gap
    }

    /**
     * Eight values: an x and a y radius for each corner, from top-left clockwise.
     */
    fun setGradientRadii(radii: FloatArray?) {
        gradientRadii = radii
    }

    /**
     * Two or more colours draw a gradient, which wins over the solid colour; null draws the solid
     * colour.
     */
    fun setGradientColors(colors: IntArray?) {
        gradientColors = colors
    }

    /**
     * Positions (0 to 1) of the gradient colours; null spreads them evenly. Used only when the
     * count matches the colours.
     */
    fun setGradientColorsOffsets(offsets: FloatArray?) {
        gradientColorsOffsets = offsets
    }

    fun setGradientCenterX(centerX: Float) {
        gradientCenterX = centerX
    }

    fun setGradientCenterY(centerY: Float) {
        gradientCenterY = centerY
    }

    /**
     * Radius of a radial gradient, as a fraction of the shorter side.
     */
    override fun setGradientRadius(radius: Float) {
        gradientRadiusFraction = radius
    }

    fun setGradientOrientation(orientation: Orientation) {
        gradientOrientation = orientation
    }

    /**
     * Stored like the other values; applied by [updateOriginDrawable].
     */
    override fun setGradientType(type: Int) {
        gradientTypeValue = type
    }

    /**
     * Applies every value set so far to this drawable and returns it.
     */
    open fun updateOriginDrawable(): GradientDrawable {
        shape = gradientShape
        val colors = gradientColors
        // A single colour cannot make a gradient, so an array of one falls through to the solid
        // colour, as does null.
        if (colors != null && colors.size > 1) {
            super.setGradientType(gradientTypeValue)
            orientation = gradientOrientation
            setGradientCenter(gradientCenterX, gradientCenterY)
            val offsets = gradientColorsOffsets
            if (offsets != null && offsets.size == colors.size) {
                setColors(colors, offsets)
            } else {
                setColors(colors)
            }
            if (gradientTypeValue == RADIAL_GRADIENT) {
                // coerceAtLeast(1) keeps the pixel radius above zero while the bounds are still
                // empty; the radius is set again in onBoundsChange once a real size arrives.
                super.setGradientRadius(gradientRadiusFraction * minOf(bounds.width(), bounds.height()).coerceAtLeast(1))
            }
        } else {
            setColor(gradientSolidColor)
        }
        setStroke(gradientStrokeWidth, gradientStrokeColor, gradientDashWidth, gradientDashGap)
        // Null radii leave whatever corners the drawable already has.
        gradientRadii?.let { cornerRadii = it }
        return this
    }

    override fun onBoundsChange(r: Rect) {
        super.onBoundsChange(r)
        // Bounds change with every new layout size, so the pixel radius is recomputed here to stay
        // proportional to the shorter side.
        if (gradientTypeValue == RADIAL_GRADIENT) {
            super.setGradientRadius(gradientRadiusFraction * minOf(r.width(), r.height()).coerceAtLeast(1))
        }
    }
}
