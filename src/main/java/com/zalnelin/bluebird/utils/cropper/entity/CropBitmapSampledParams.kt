/*
 * Immutable holder for a crop request that carries a Rect, a width and height and a sampleMulti
 * value in place of original and requested sizes, alongside points, rotation, aspect-ratio and
 * flip settings.
 */
package com.zalnelin.bluebird.utils.cropper.entity

import android.content.Context
import android.graphics.Rect
import android.net.Uri

/**
 * Unlike CropBitmapParams, loadedImageUri is non-null here, and equals and hashCode compare points
 * by array reference.
 */
data class CropBitmapSampledParams(val context: Context,
                                   val loadedImageUri: Uri,
                                   val points: FloatArray,
                                   val degreesRotated: Int,
                                   val fixAspectRatio: Boolean,
                                   val aspectRatioX: Int,
                                   val aspectRatioY: Int,
                                   val sampleMulti: Int,
                                   val rect: Rect,
                                   val width: Int,
                                   val height: Int,
                                   val flipHorizontally: Boolean,
                                   val flipVertically: Boolean)
