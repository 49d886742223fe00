/*
 * Immutable holder with the same fields as CropBitmapParams plus a trailing sampleMulti, and with
 * a non-null loadedImageUri.
 */
package com.zalnelin.bluebird.utils.cropper.entity

import android.content.Context
import android.net.Uri

/**
 * As a data class, copy can derive a variant that changes only one field, such as sampleMulti;
 * componentN follows constructor order, so sampleMulti is component14.
 */
data class CropBitmapWithSampleParams(val context: Context,
                                      val loadedImageUri: Uri,
                                      val points: FloatArray,
                                      val degreesRotated: Int,
                                      val orgWidth: Int,
                                      val orgHeight: Int,
                                      val fixAspectRatio: Boolean,
                                      val aspectRatioX: Int,
                                      val aspectRatioY: Int,
                                      val reqWidth: Int,
                                      val reqHeight: Int,
                                      val flipHorizontally: Boolean,
                                      val flipVertically: Boolean,
                                      val sampleMulti: Int)
