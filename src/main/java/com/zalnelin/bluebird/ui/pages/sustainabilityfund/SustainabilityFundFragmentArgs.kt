/*
 * Rebuilds this fragment's navigation arguments from a Bundle. fromBundle requires a "param" key,
 * checks that SustainabilityFundParam can be stored in a Bundle, then casts the stored value,
 * which may be null, into the args object.
 */
package com.zalnelin.bluebird.ui.pages.sustainabilityfund

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SustainabilityFundFragmentArgs(
    val param: SustainabilityFundParam?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SustainabilityFundFragmentArgs {
            // Sets the class loader before reading so that the Parcelable stored under "param" can
            // be rebuilt with the app's own classes.
            bundle.setClassLoader(SustainabilityFundFragmentArgs::class.java.classLoader)
            // A missing key throws, but a key that is present with a null value is accepted and
            // gives a null param.
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            // SustainabilityFundParam implements Parcelable, so this check passes and the
            // exception is not reached.
            if (!Parcelable::class.java.isAssignableFrom(SustainabilityFundParam::class.java) && !Serializable::class.java.isAssignableFrom(
                    SustainabilityFundParam::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    "${SustainabilityFundParam::class.java.name} " +
                        "must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val param = bundle["param"] as SustainabilityFundParam?
            return SustainabilityFundFragmentArgs(param)
        }
    }
}
