/*
 * Rebuilds the fragment's arguments from a Bundle that must hold a non-null SavedLocationParam
 * under the key "param". A missing key or a null value throws IllegalArgumentException.
 * SavedLocationParam implements Parcelable, so the type check passes and the value is read by
 * casting.
 */
package com.zalnelin.bluebird.ui.pages.savedlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SavedLocationFragmentArgs(
    val param: SavedLocationParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SavedLocationFragmentArgs {
            // Sets the class loader so the Bundle can unparcel the app's own Parcelable type.
            bundle.classLoader = SavedLocationFragmentArgs::class.java.classLoader
            val __param : SavedLocationParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(SavedLocationParam::class.java) || Serializable::class.java.isAssignableFrom(SavedLocationParam::class.java)) {
                    __param = bundle.get("param") as SavedLocationParam?
                } else {
                    throw UnsupportedOperationException(SavedLocationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SavedLocationFragmentArgs(__param)
        }
    }
}
