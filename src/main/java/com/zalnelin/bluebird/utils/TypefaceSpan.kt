/*
 * Span that forces a given Typeface on both the draw and measure passes, so text width matches
 * what is drawn.
 */
package com.zalnelin.bluebird.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint

/**
 * The empty family name is unused, because both overrides set the typeface directly.
 */
class TypefaceSpan(private val newType: Typeface) : android.text.style.TypefaceSpan("") {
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
