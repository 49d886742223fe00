/*
 * Rebuilds the confirmation screen's single required argument from a navigation Bundle by reading
 * the "param" key. A missing key or a null value raises an exception; there is no default.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CityShuttleConfirmationFragmentArgs(
    val param: CityShuttleConfirmationParam
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleConfirmationFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own parcelable param
            // class.
            bundle.classLoader = CityShuttleConfirmationFragmentArgs::class.java.classLoader
            val __param : CityShuttleConfirmationParam?
            if (bundle.containsKey("param")) {
                // The check is made on the declared class, not on the stored value, so it gives
                // the same answer on every call.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleConfirmationParam::class.java) || Serializable::class.java.isAssignableFrom(CityShuttleConfirmationParam::class.java)) {
                    __param = bundle.get("param") as CityShuttleConfirmationParam?
                } else {
                    throw UnsupportedOperationException(CityShuttleConfirmationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                } else {
                    return CityShuttleConfirmationFragmentArgs(__param)
                }
            } else {
                // There is no fallback value, so a bundle without "param" always fails here.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
