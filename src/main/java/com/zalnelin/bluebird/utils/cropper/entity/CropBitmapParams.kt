/*
 * Immutable holder for a crop request: a Context, an image Uri that may be null, original and
 * requested sizes, points, rotation, aspect-ratio and flip settings.
 */
package com.zalnelin.bluebird.utils.cropper.entity

import android.content.Context
import android.net.Uri

/**
 * Because loadedImageUri is nullable, code that reads it must handle a request that has no image
 * Uri.
 */
data class CropBitmapParams(val context: Context,
                            val loadedImageUri: Uri?,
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
                            val flipVertically: Boolean)
