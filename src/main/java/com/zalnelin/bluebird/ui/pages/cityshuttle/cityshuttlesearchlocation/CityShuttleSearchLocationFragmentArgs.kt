/*
 * Rebuilds the city shuttle search location screen's navigation arguments from a Bundle. The
 * required "param" entry must be present, of a Parcelable or Serializable type, and non-null.
 * fromBundle checks these in that order and throws on the first failure before wrapping the value.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CityShuttleSearchLocationFragmentArgs(
    val param: CityShuttleSearchLocationParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleSearchLocationFragmentArgs {
            // The bundle's class loader is set first so that the Parcelable held under "param" can
            // be unmarshalled into app classes.
            bundle.classLoader = CityShuttleSearchLocationFragmentArgs::class.java.classLoader
            val __param: CityShuttleSearchLocationParam?
            if (bundle.containsKey("param")) {
                // CityShuttleSearchLocationParam implements Parcelable, so this check passes and
                // the plain cast is used.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleSearchLocationParam::class.java) || Serializable::class.java.isAssignableFrom(
                        CityShuttleSearchLocationParam::class.java
                    )
                ) {
                    __param = bundle.get("param") as CityShuttleSearchLocationParam?
                } else {
                    throw UnsupportedOperationException(CityShuttleSearchLocationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An explicit null stored under "param" counts as a failure, just like a missing
                // key.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return CityShuttleSearchLocationFragmentArgs(__param)
        }
    }
}
