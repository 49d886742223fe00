/*
 * Draws a dashed line with round caps through the middle of this layout, either left to right at
 * half height or top to bottom at half width. Construction reads color, orientation and two dash
 * dimensions from styled attributes, and init() copies them into the shared Paint. Each onDraw
 * clears the shared Path, rebuilds it from the current size through applyOrientation, and strokes
 * it. The setters change state and call invalidate so the next draw uses the new values.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.DensityUtils

class DashLineRoundedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    ConstraintLayout(context, attributeSet) {
    private var HORIZONTAL: Int = 0
    private val VERTICAL: Int = 1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    private var gap = 5f
    private var width = 7f

    private var orientation = HORIZONTAL

    private var color: Int = ContextCompat.getColor(context, R.color.whiteTwo)

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DashLineRoundedView, 0, 0)
        // Attribute indexes within R.styleable.DashLineRoundedView
        orientation = typedArray.getInt(3, HORIZONTAL)
        color = typedArray.getColor(0, color)
        // If the attribute is missing, the fallback is the field's dp value converted by
        // DensityUtils.dpToPixel. A value given in the attribute is used as it is, with no
        // conversion.
        gap = typedArray.getFloat(1, DensityUtils.dpToPixel(gap.toInt(), context))
        width = typedArray.getFloat(2, DensityUtils.dpToPixel(width.toInt(), context))
        typedArray.recycle()
        init()
    }


    fun init() {
        // A ViewGroup skips onDraw unless told otherwise, and the line is drawn there.
        setWillNotDraw(false)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // Stroke thickness is taken from gap.
        paint.strokeWidth = gap
        paint.color = color
        // The dash pattern is gap drawn, then width skipped, starting at phase gap. Round caps
        // make each dash reach half a stroke width past both of its ends.
        paint.pathEffect = DashPathEffect(floatArrayOf(gap, width), gap)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // applyOrientation only appends to the path, so without this reset every frame would stack
        // another segment.
        path.reset()
        applyOrientation()
        canvas.drawPath(path, paint)
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        applyOrientation()
        invalidate()
    }

    /**
     * Appends one segment whose control point lies on the line between its endpoints, so the curve
     * is straight. For example, with width 100 and height 20 in HORIZONTAL it runs from (0,10)
     * through (50,10) to (100,10). Any other orientation value adds nothing, so nothing is drawn.
     */
    fun applyOrientation() {
        if (orientation == VERTICAL) {
            path.moveTo(getWidth() / 2F, 0f)
            path.quadTo(getWidth() / 2F, getHeight() / 2F, getWidth() / 2F, getHeight().toFloat())
            return
        }

        if (orientation == HORIZONTAL) {

            path.moveTo(0f, getHeight().toFloat() / 2)
            path.quadTo(
                getWidth() / 2F,
                getHeight() / 2F,
                getWidth().toFloat(),
                getHeight().toFloat() / 2
            )
        }
    }

    /**
     * The paint is updated here directly because init is not run again after construction.
     */
    fun setColor(color: Int) {
        this.color = color
        paint.color = color
        invalidate()
    }

    fun getColor(): Int = color

}
