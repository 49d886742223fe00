/*
 * Rebuilds the screen's navigation arguments from a Bundle: fromBundle requires a "param" entry,
 * casts it to NegativeClaimPointParam and wraps it in this data class.
 */
package com.zalnelin.bluebird.ui.pages.negativeclaimpoint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class NegativeClaimPointFragmentArgs(
    val param: NegativeClaimPointParam?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NegativeClaimPointFragmentArgs {
            // Set before reading so the Bundle can unmarshal the app's own Parcelable class when
            // get is called.
            bundle.classLoader = NegativeClaimPointFragmentArgs::class.java.classLoader
            val __param : NegativeClaimPointParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(NegativeClaimPointParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(NegativeClaimPointParam::class.java)) {
                    // A key stored with a null value yields a null param rather than an error.
                    __param = bundle.get("param") as NegativeClaimPointParam?
                } else {
                    throw UnsupportedOperationException(NegativeClaimPointParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key fails here even though param itself may be null.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return NegativeClaimPointFragmentArgs(__param)
        }
    }
}
