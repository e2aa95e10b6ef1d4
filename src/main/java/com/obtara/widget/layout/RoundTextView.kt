/*
 * A text view whose background is a GradientDrawable that setBackground rebuilds from the current
 * fields every time a value changes. The init block fills the fields from the RoundLayout
 * attributes, and the public setters change them and redraw. onTouchEvent flips a pressed flag
 * that swaps the solid fill, and onDraw works out an automatic radius once the view has a size.
 * For the fill, the gradientColors list wins; otherwise the solid color and the optional start-end
 * gradient apply.
 */
package com.obtara.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.obtara.common.ext.getDp
import com.obtara.common.utils.AndroidVersion
import com.obtara.widget.R

open class RoundTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
	private var backColor: Int = 0
	private var endColor: Int = 0
	private var startColor: Int = 0
	private var borderWidth: Int = 0
	private var borderColor: Int = 0
	private var downColor: Int = 0
	private var radius: Float = 0.toFloat()
	/**
	 * One-shot request for an automatic radius; onDraw consumes it once.
	 */
	private var isRadius: Boolean = false
	private var isDown: Boolean = false
	private var radiusLeftTop: Float = 0.toFloat()
	private var radiusLeftBottom: Float = 0.toFloat()
	private var radiusRightTop: Float = 0.toFloat()
	private var radiusRightBottom: Float = 0.toFloat()
	private var gradientType: Int = 0
	/**
	 * Public and without a custom setter, so a new value only shows on the next setBackground
	 * call.
	 */
	var gradientColors: IntArray? = null
	var gradientOffsets: FloatArray? = null

	init {
		val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RoundLayout, 0, 0)
		backColor = a.getColor(R.styleable.RoundLayout_rd_backColor, 0)
		endColor = a.getColor(R.styleable.RoundLayout_rd_endColor, 0)
		startColor = a.getColor(R.styleable.RoundLayout_rd_startColor, 0)
		borderWidth =
			a.getDimension(R.styleable.RoundLayout_rd_borderWidth, 0f).toInt()
		borderColor = a.getColor(R.styleable.RoundLayout_rd_borderColor, 0)
		downColor = a.getColor(R.styleable.RoundLayout_rd_downColor, 0)
		radius = a.getDimension(R.styleable.RoundLayout_rd_radius, 0f)
		isRadius = a.getBoolean(R.styleable.RoundLayout_rd_isRadius, false)
		isDown = a.getBoolean(R.styleable.RoundLayout_rd_isDown, false)
		radiusLeftTop =
			a.getDimension(R.styleable.RoundLayout_rd_radiusLeftTop, 0f)
		radiusLeftBottom =
			a.getDimension(R.styleable.RoundLayout_rd_radiusLeftBottom, 0f)
		radiusRightTop =
			a.getDimension(R.styleable.RoundLayout_rd_radiusRightTop, 0f)
		radiusRightBottom =
			a.getDimension(R.styleable.RoundLayout_rd_radiusRightBottom, 0f)
		gradientType = a.getInt(R.styleable.RoundLayout_rd_gradientType, 0)
		// Colors and offsets are given as "-"-separated lists
		val colorsString = a.getString(R.styleable.RoundLayout_rd_gradientColors)
		// A trailing hyphen is ignored, so "#FF0000-#0000FF-" gives two colors; Color.parseColor
		// throws IllegalArgumentException on an entry it cannot parse.
		if (!colorsString.isNullOrEmpty()) {
			gradientColors = colorsString.split("-").dropLastWhile { it.isEmpty() }
				.toTypedArray().mapIndexed { index, value ->
					Color.parseColor(value)
				}.toIntArray()
		}
		val offsetString = a.getString(R.styleable.RoundLayout_rd_gradientOffset)
		if (!offsetString.isNullOrEmpty()) {
			// For example, "0-0.5-1" becomes [0.0, 0.5, 1.0]; a non-numeric entry throws
			// NumberFormatException.
			gradientOffsets = offsetString.split("-").dropLastWhile { it.isEmpty() }
				.toTypedArray().mapIndexed { index, value -> value.toFloat() }.toFloatArray()
		}
		a.recycle()
		setBackground()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// Derive the corner radius from the shorter side once the size is known
		if (isRadius) {
			// The flag is cleared before the rebuild, so the radius is computed only on the first
			// draw.
			isRadius = false
			val maxValue = if (width > height) height else width
			// For a 100x40 view, maxValue is 40 and radius is 40 + 20 + 1 = 61, more than half the
			// shorter side, which gives fully rounded ends.
			radius = (maxValue + (maxValue / 2) + 1).toFloat()
			setBackground()
		}
	}

	protected fun setBackground() {
		val drawable = GradientDrawable()
		// Runs only when the list is non-empty; a null or empty list falls through to the solid
		// and two-color path.
		gradientColors.takeIf { it?.isNotEmpty() == true }?.also {
			drawable.orientation = getGradientType()
			// Custom offsets need API 29; on older versions only the colors are passed.
			if (AndroidVersion.atLeast(29)) {
				drawable.setColors(it, gradientOffsets)
			} else {
				drawable.colors = it
			}
		} ?: kotlin.run {
			// A backColor of 0 counts as unset, so no solid fill is applied.
			if (backColor != 0) {
				drawable.setColor(if (isDown) downColor else backColor)
			}
			// The gradient needs both end colors nonzero; setting colors replaces any solid color
			// set just above.
			if (endColor != 0 && startColor != 0) {
				drawable.orientation = getGradientType()
				drawable.colors = intArrayOf(startColor, endColor)
			}
		}
		if (borderWidth != 0) {
			drawable.setStroke(borderWidth, borderColor)
		}
		// A positive uniform radius overrides all four per-corner values. The array takes x and y
		// pairs in clockwise order from top-left.
		if (radius > 0) {
			drawable.cornerRadius = radius
		} else {
			drawable.cornerRadii = floatArrayOf(
				radiusLeftTop, radiusLeftTop,
				radiusRightTop, radiusRightTop,
				radiusRightBottom, radiusRightBottom,
				radiusLeftBottom, radiusLeftBottom
			)
		}
		super.setBackground(drawable)
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		// Press feedback is active only when both backColor and downColor are nonzero; otherwise
		// events pass straight through.
		return if (backColor == 0 || downColor == 0) {
			super.onTouchEvent(event)
		} else {
			when (event.action) {
				MotionEvent.ACTION_DOWN -> isDown = true
				MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDown = false
				else -> {}
			}
			// The drawable is rebuilt on every event, including moves, before normal touch
			// handling.
			setBackground()
			super.onTouchEvent(event)
		}
	}

	private fun getGradientType(): GradientDrawable.Orientation {
		var orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
		// Values outside 0..7 keep the TOP_BOTTOM default.
		when (gradientType) {
			0 -> orientation = GradientDrawable.Orientation.TOP_BOTTOM
			1 -> orientation = GradientDrawable.Orientation.TR_BL
			2 -> orientation = GradientDrawable.Orientation.RIGHT_LEFT
			3 -> orientation = GradientDrawable.Orientation.BR_TL
			4 -> orientation = GradientDrawable.Orientation.BOTTOM_TOP
			5 -> orientation = GradientDrawable.Orientation.BL_TR
			6 -> orientation = GradientDrawable.Orientation.LEFT_RIGHT
			7 -> orientation = GradientDrawable.Orientation.TL_BR
		}
		return orientation
	}

	fun setBackColor(backColor: Int) {
		this.backColor = backColor
		setBackground()
	}

	fun setStartEndColor(startColor: Int, endColor: Int) {
		this.startColor = startColor
		this.endColor = endColor
		// Zeroing backColor drops the solid fill, so the two-color gradient shows, and it also
		// turns off the press swap in onTouchEvent.
		setBackColor(0)
		setBackground()
	}

	fun setBorderColor(borderColor: Int) {
		this.borderColor = borderColor
		setBackground()
	}

	fun setBorderWidth(borderWidth: Int) {
		// Unlike the XML path, which stores values from getDimension, these setters pass their
		// input through getDp.
		this.borderWidth = borderWidth.getDp()
		setBackground()
	}

	fun setDownColor(downColor: Int) {
		this.downColor = downColor
		setBackground()
	}

	fun setGradientType(gradientType: Int) {
		this.gradientType = gradientType
		setBackground()
	}

	fun setRadius(radius: Float) {
		this.radius = radius.getDp()
		setBackground()
	}

	fun setRadiusCorners(
		radiusLeftTop: Float,
		radiusLeftBottom: Float,
		radiusRightTop: Float,
		radiusRightBottom: Float
	) {
		this.radiusLeftTop = radiusLeftTop.getDp()
		this.radiusLeftBottom = radiusLeftBottom.getDp()
		this.radiusRightTop = radiusRightTop.getDp()
		this.radiusRightBottom = radiusRightBottom.getDp()
		setBackground()
	}

	fun setRadiusLeftTop(radiusLeftTop: Float) {
		this.radiusLeftTop = radiusLeftTop.getDp()
		setBackground()
	}

	fun setRadiusLeftBottom(radiusLeftBottom: Float) {
		this.radiusLeftBottom = radiusLeftBottom.getDp()
		setBackground()
	}

	fun setRadiusRightTop(radiusRightTop: Float) {
		this.radiusRightTop = radiusRightTop.getDp()
		setBackground()
	}

	fun setRadiusRightBottom(radiusRightBottom: Float) {
		this.radiusRightBottom = radiusRightBottom.getDp()
		setBackground()
	}

	/**
	 * Sets the pressed state directly, so the fill becomes downColor or backColor without a touch.
	 */
	fun setIsDown(down: Boolean) {
		isDown = down
		setBackground()
	}

}
