/*
 * Compresses an image file inside a coroutine and hands the compressed result to the fragment's
 * onImageCompressed.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File

internal suspend fun EditProfileFragment.compressImageAndNotify(usableContext: Context, file: File) {
    onImageCompressed(Compressor.compress(usableContext, file) {
        // Constraints: target resolution 300 by 500, quality 75, PNG output; the suspend call
        // returns only after compression finishes.
        resolution(300, 500)
        quality(75)
        format(Bitmap.CompressFormat.PNG)
    })
}
