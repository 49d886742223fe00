/*
 * Rebuilds the fleet-list screen's navigation argument from a Bundle under the key "param".
 * fromBundle first sets the class loader, then requires the key, a Parcelable or Serializable
 * param type, and a non-null value. It throws IllegalArgumentException or
 * UnsupportedOperationException instead of returning a partial result.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Nav args for [CityShuttleFleetListFragment]
 */
data class CityShuttleFleetListFragmentArgs(val param: CityShuttleFleetListParam) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleFleetListFragmentArgs {
            // This must run before the Bundle is read so that the param class can be resolved
            // while unparcelling.
            bundle.classLoader = CityShuttleFleetListFragmentArgs::class.java.classLoader
            val __param : CityShuttleFleetListParam?
            if (bundle.containsKey("param")) {
                // This is a type check on the param class, so it depends only on
                // CityShuttleFleetListParam and not on the Bundle's contents.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleFleetListParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(CityShuttleFleetListParam::class.java)) {
                    // A value of another type stored under "param" makes this cast throw
                    // ClassCastException.
                    __param = bundle.get("param") as CityShuttleFleetListParam?
                    if (__param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was " +
                                "passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CityShuttleFleetListParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is an error, because this argument has no default to fall back on.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have " +
                        "an android:defaultValue")
            }
            return CityShuttleFleetListFragmentArgs(__param)
        }
    }
}
