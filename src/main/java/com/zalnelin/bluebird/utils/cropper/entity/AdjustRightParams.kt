/*
 * Groups the values for a right-edge adjustment into read-only properties: the rectangle, target
 * right, bounds, view width, snap margin, aspect ratio and vertical-edge flags.
 */
package com.zalnelin.bluebird.utils.cropper.entity

import android.graphics.RectF

data class AdjustRightParams(
    val rect: RectF,
    val right: Float,
    val bounds: RectF,
    val viewWidth: Int,
    val snapMargin: Float,
    val aspectRatio: Float,
    val topMoves: Boolean,
    val bottomMoves: Boolean
)
