/*
 * Rebuilds the typed navigation arguments for the corporate cancel-order screen from a Bundle.
 * fromBundle sets the bundle's class loader, checks that the "param" key is present and that the
 * param type is Parcelable or Serializable, casts the stored value, and wraps it. Each failing
 * case throws rather than falling back to a default.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelordercorporate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CityShuttleCancelOrderCorporateFragmentArgs(
    val param: CityShuttleCancelOrderCorporateParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleCancelOrderCorporateFragmentArgs {
            // Set before reading so the stored Parcelable is unmarshalled with this app's classes.
            bundle.classLoader = CityShuttleCancelOrderCorporateFragmentArgs::class.java.classLoader

            val __param : CityShuttleCancelOrderCorporateParam?
            if (bundle.containsKey("param")) {
                // The param class implements Parcelable, so this check is true and the
                // UnsupportedOperationException branch is not reached for it.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleCancelOrderCorporateParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(CityShuttleCancelOrderCorporateParam::class.java)
                ) {
                    @Suppress("UNCHECKED_CAST")
                    __param = bundle.get("param") as CityShuttleCancelOrderCorporateParam?
                    if (__param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CityShuttleCancelOrderCorporateParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }

            return CityShuttleCancelOrderCorporateFragmentArgs(__param)
        }
    }
}
