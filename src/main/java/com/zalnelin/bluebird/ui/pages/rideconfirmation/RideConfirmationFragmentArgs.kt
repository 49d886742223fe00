/*
 * Reads the ride confirmation screen's navigation arguments from a Bundle, requiring a non-null
 * value under the key "param".
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RideConfirmationFragmentArgs(
    val param: RideConfirmationParam
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideConfirmationFragmentArgs {
            // Sets the class loader so the parcelled param can be rebuilt with this module's
            // classes.
            bundle.classLoader = RideConfirmationFragmentArgs::class.java.classLoader
            val __param: RideConfirmationParam?
            if (bundle.containsKey("param")) {
                // RideConfirmationParam is Parcelable, so this branch is always taken and the cast
                // is reached.
                if (Parcelable::class.java.isAssignableFrom(RideConfirmationParam::class.java) || Serializable::class.java.isAssignableFrom(
                        RideConfirmationParam::class.java
                    )
                ) {
                    __param = bundle.get("param") as RideConfirmationParam?
                } else {
                    throw UnsupportedOperationException(
                        RideConfirmationParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected like a missing key, only with a
                // different message.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key fails immediately instead of
                // producing args.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return RideConfirmationFragmentArgs(__param)
        }
    }

}
