/*
 * Rebuilds this screen's navigation argument from a Bundle. A missing "param" key is an error,
 * while a key that is present but holds null yields a null param.
 */
package com.zalnelin.bluebird.ui.pages.positiveclaimpoint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PositiveClaimPointFragmentArgs(
    val param: PositiveClaimPointParam?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PositiveClaimPointFragmentArgs {
            // Sets the class loader so the stored Parcelable can be read back with this app's
            // classes.
            bundle.classLoader = PositiveClaimPointFragmentArgs::class.java.classLoader
            val param : PositiveClaimPointParam?
            if (bundle.containsKey("param")) {
                // PositiveClaimPointParam is Parcelable, so this check passes and the
                // UnsupportedOperationException branch is not reached.
                if (Parcelable::class.java.isAssignableFrom(PositiveClaimPointParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(PositiveClaimPointParam::class.java)) {
                    param = bundle.get("param") as PositiveClaimPointParam?
                } else {
                    throw UnsupportedOperationException(PositiveClaimPointParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Thrown when the key is absent, because no default value is used here.
                throw IllegalArgumentException("Required argument \"param\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PositiveClaimPointFragmentArgs(param)
        }
    }
}
