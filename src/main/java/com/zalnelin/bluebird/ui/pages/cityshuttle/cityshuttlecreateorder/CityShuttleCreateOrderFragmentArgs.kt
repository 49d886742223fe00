/*
 * Rebuilds the create-order screen's navigation argument from a Bundle under the key "param".
 * fromBundle sets the class loader, checks that the key is present, checks that the type is
 * Parcelable or Serializable, and then casts the value. Each failure path throws instead of
 * falling back to a default.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecreateorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Nav args for [CityShuttleCreateOrderFragment]
 */
data class CityShuttleCreateOrderFragmentArgs(val param: CityShuttleCreateOrderParam) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleCreateOrderFragmentArgs {
            // This is set before the read so that the Bundle can unparcel the app's own param
            // class.
            bundle.classLoader = CityShuttleCreateOrderFragmentArgs::class.java.classLoader
            val __param : CityShuttleCreateOrderParam?
            if (bundle.containsKey("param")) {
                // CityShuttleCreateOrderParam is Parcelable, so this branch is taken and the
                // UnsupportedOperationException cannot be reached.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleCreateOrderParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(CityShuttleCreateOrderParam::class.java)) {
                    // A stored value of a different non-null type fails this cast with
                    // ClassCastException.
                    __param = bundle.get("param") as CityShuttleCreateOrderParam?
                    if (__param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was " +
                                "passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CityShuttleCreateOrderParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have " +
                        "an android:defaultValue")
            }
            // Reached only with a non-null param, because every other path has thrown.
            return CityShuttleCreateOrderFragmentArgs(__param)
        }
    }
}
