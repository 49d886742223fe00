/*
 * Carries a nullable bitmap with its points, rotation in degrees, aspect-ratio settings and flip
 * flags, all as read-only properties.
 */
package com.zalnelin.bluebird.utils.cropper.entity

import android.graphics.Bitmap

data class BitmapObjectHandleParams(
    val bitmap: Bitmap?,
    val points: FloatArray,
    val degreesRotated: Int,
    val fixAspectRatio: Boolean,
    val aspectRatioX: Int,
    val aspectRatioY: Int,
    val flipHorizontally: Boolean,
    val flipVertically: Boolean
)
