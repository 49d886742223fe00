/*
 * Immutable holder that passes a bitmap, its points, rotation, aspect-ratio, scale and flip
 * settings as one argument.
 */
package com.zalnelin.bluebird.utils.cropper.entity

import android.graphics.Bitmap

/**
 * As a data class, equals and hashCode compare the points array by reference, not by contents.
 */
data class BitmapObjectScaleParams(val bitmap: Bitmap,
                                   val points: FloatArray,
                                   val degreesRotated: Int,
                                   val fixAspectRatio: Boolean,
                                   val aspectRatioX: Int,
                                   val aspectRatioY: Int,
                                   val scale: Float,
                                   val flipHorizontally: Boolean,
                                   val flipVertically: Boolean)
