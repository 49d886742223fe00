/*
 * A text span that sets a given Typeface on the paint both when text is measured and when it is
 * drawn, so width and rendering use the same font. The empty family name passed to TypefaceSpan
 * plays no part, because both overrides set the typeface directly.
 */
package com.zalnelin.bluebird.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypeFaceSpan(@JvmField val newType: Typeface) : TypefaceSpan("") {
    override fun updateDrawState(ds: TextPaint) {
        applyTypeFace(ds, newType)
    }
    override fun updateMeasureState(paint: TextPaint) {
        applyTypeFace(paint, newType)
    }

    fun applyTypeFace(paint: Paint, tf: Typeface) {
        paint.typeface = tf
    }
}
