/*
 * Rebuilds the cancel-order screen's navigation argument from a Bundle. fromBundle reads the
 * required "param" entry, checks that its type can be stored in a Bundle, and wraps it in a
 * NavArgs data class. A missing key, a null value or an unsupported type each throw, so callers
 * get either a complete args object or an exception.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CityShuttleCancelOrderFragmentArgs(
    val param: CityShuttleCancelOrderParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleCancelOrderFragmentArgs {
            // The class loader is set before reading so that the stored Parcelable can be
            // unmarshalled into CityShuttleCancelOrderParam.
            bundle.classLoader = CityShuttleCancelOrderFragmentArgs::class.java.classLoader

            val param : CityShuttleCancelOrderParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(CityShuttleCancelOrderParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(CityShuttleCancelOrderParam::class.java)) {
                    param = bundle.get("param") as CityShuttleCancelOrderParam?
                } else {
                    throw UnsupportedOperationException(CityShuttleCancelOrderParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return CityShuttleCancelOrderFragmentArgs(param)
        }
    }
}
