/*
 * Rebuilds the single required argument, param, from a navigation Bundle, and rejects a Bundle
 * that lacks the key or holds null under it.
 */
package com.zalnelin.bluebird.ui.pages.rentfleetlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RentFleetListFragmentArgs(
    val param: RentFleetListParam
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RentFleetListFragmentArgs {
            // Sets the class loader before reading so the stored param can be unmarshalled into
            // this app's class.
            bundle.classLoader = RentFleetListFragmentArgs::class.java.classLoader
            val param : RentFleetListParam?
            if (bundle.containsKey("param")) {
                // The type check runs before the cast, so a type that is neither Parcelable nor
                // Serializable fails with UnsupportedOperationException without reading anything.
                if (Parcelable::class.java.isAssignableFrom(RentFleetListParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(RentFleetListParam::class.java)) {
                    param = bundle.get("param") as RentFleetListParam?
                } else {
                    throw UnsupportedOperationException(RentFleetListParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails with IllegalArgumentException, just
                // like a missing key.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return RentFleetListFragmentArgs(param)
        }
    }
}
