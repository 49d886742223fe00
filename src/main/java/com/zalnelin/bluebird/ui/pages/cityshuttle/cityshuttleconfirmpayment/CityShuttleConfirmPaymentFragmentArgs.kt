/*
 * Rebuilds the navigation arguments for the city shuttle payment confirmation screen from a Bundle
 * that must hold a non-null value under the "param" key. fromBundle reads that key and throws
 * instead of returning arguments without a param.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CityShuttleConfirmPaymentFragmentArgs(
    val param: CityShuttleConfirmPaymentParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleConfirmPaymentFragmentArgs {
            // The class loader is set before reading so that the parcelled value can be rebuilt
            // with this app's classes rather than the default loader.
            bundle.classLoader = CityShuttleConfirmPaymentFragmentArgs::class.java.classLoader
            val __param : CityShuttleConfirmPaymentParam?
            if (bundle.containsKey("param")) {
                // The type check runs against the declared class. A value that is neither
                // Parcelable nor Serializable could not have been put in the Bundle as this type.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleConfirmPaymentParam::class.java) || Serializable::class.java.isAssignableFrom(CityShuttleConfirmPaymentParam::class.java)) {
                    __param = bundle.get("param") as CityShuttleConfirmPaymentParam?
                } else {
                    throw UnsupportedOperationException(CityShuttleConfirmPaymentParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, the same way a missing
                // key is rejected in the else branch below.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return CityShuttleConfirmPaymentFragmentArgs(__param)
        }

    }
}
