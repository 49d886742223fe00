package com.zalnelin.bluebird.utils.cropper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImage as Cropper

/**
 * The picking and cropping steps of the profile photo, handed on to the image cropper library
 * (com.canhub.cropper): pick an image, crop it in the library's CropImageActivity, read the result.
 */
object CropImage {
    /** The request code of the pick started by startPickImageActivity. */
    const val PICK_IMAGE_CHOOSER_REQUEST_CODE = 200

    /** Lets the user pick an image from the gallery; the result comes back to the fragment. */
    fun startPickImageActivity(context: Context, fragment: Fragment) {
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        fragment.startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE_CHOOSER_REQUEST_CODE)
    }

    /** The picked image's content uri, or null when the result holds none. */
    fun getPickImageResultUriContent(context: Context, data: Intent?): Uri? = data?.data

    fun activity(uri: Uri?) = ActivityBuilder(uri)

    /** The crop result the library's activity returned, or null. */
    @Suppress("DEPRECATION")
    fun getActivityResult(data: Intent?): Cropper.ActivityResult? =
        data?.getParcelableExtra(Cropper.CROP_IMAGE_EXTRA_RESULT)

    class ActivityBuilder(private val source: Uri?) {
        /** The intent that opens the library's crop screen on the source image. */
        fun getIntent(context: Context): Intent = Intent(context, CropImageActivity::class.java).putExtra(
            Cropper.CROP_IMAGE_EXTRA_BUNDLE,
            bundleOf(Cropper.CROP_IMAGE_EXTRA_SOURCE to source, Cropper.CROP_IMAGE_EXTRA_OPTIONS to CropImageOptions())
        )
    }
}
