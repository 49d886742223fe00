/*
 * Groups the values for a bottom-edge adjustment into read-only properties: the rectangle, target
 * bottom, bounds, view height, snap margin, aspect ratio and side flags.
 */
package com.zalnelin.bluebird.utils.cropper.entity

import android.graphics.RectF

data class AdjustBottomParams(
    val rect: RectF,
    val bottom: Float,
    val bounds: RectF,
    val viewHeight: Int,
    val snapMargin: Float,
    val aspectRatio: Float,
    val leftMoves: Boolean,
    val rightMoves: Boolean
)
