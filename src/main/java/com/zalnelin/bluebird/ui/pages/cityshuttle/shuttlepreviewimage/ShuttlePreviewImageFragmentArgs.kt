/*
 * Holds the one required navigation argument, param, for ShuttlePreviewImageFragment, and rebuilds
 * it from an argument Bundle.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShuttlePreviewImageFragmentArgs(
    val param: ShuttlePreviewImageParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShuttlePreviewImageFragmentArgs {
            // Uses this class's loader on the bundle so the stored param object can be
            // unmarshalled.
            bundle.classLoader = ShuttlePreviewImageFragmentArgs::class.java.classLoader
            val __param : ShuttlePreviewImageParam?
            if (bundle.containsKey("param")) {
                // Reading back works only for Parcelable or Serializable types. Any other type
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ShuttlePreviewImageParam::class.java) || Serializable::class.java.isAssignableFrom(ShuttlePreviewImageParam::class.java)) {
                    __param = bundle.get("param") as ShuttlePreviewImageParam?
                } else {
                    throw UnsupportedOperationException(ShuttlePreviewImageParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a stored null both throw IllegalArgumentException, so a
                // returned args object always holds a non-null param.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ShuttlePreviewImageFragmentArgs(__param)
        }
    }
}
