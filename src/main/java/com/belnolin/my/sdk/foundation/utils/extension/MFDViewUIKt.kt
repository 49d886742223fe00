/*
 * Builds a rectangular background drawable from the view model, or returns null when the model has
 * no background color or building fails.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.graphics.drawable.GradientDrawable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

fun MFDViewUI.asGradientDrawable(): GradientDrawable? {
    return try {
        if (backgroundColor == null) return null
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        cornerRadius?.let {
            // Eight values: an x and a y radius for each corner, clockwise from top-left.
            shape.cornerRadii = floatArrayOf(
                it.topLeft.toFloat(), it.topLeft.toFloat(),
                it.topRight.toFloat(), it.topRight.toFloat(),
                it.bottomRight.toFloat(), it.bottomRight.toFloat(),
                it.bottomLeft.toFloat(), it.bottomLeft.toFloat(),
            )
        }
        backgroundColor?.let {
            val colorInt = it.toColorInt()
            shape.setColor(colorInt)
            if (rippleEffect) {
                // Replaces the plain fill with a pressed-state color list when rippleEffect is
                // set.
                shape.setColor(colorInt.asColorStateList())
            }
        }
        borderWidth?.let {
            // The width is truncated to a whole number and then 2 is added, so 1.5 gives 3; a
            // missing border color gives 0, which is fully transparent.
            shape.setStroke(it.toDouble().toInt() + 2, borderColor?.toColorInt() ?: 0)
        }
        shape
    } catch (e: Exception) {
        e.toLog("MFDViewUI.asGradientDrawable")
        null
    }
}
