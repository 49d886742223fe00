/*
 * Holds the single required RegisterParam navigation argument and rebuilds it from a Bundle,
 * throwing an exception instead of returning a partial result.
 */
package com.zalnelin.bluebird.ui.pages.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RegisterFragmentArgs(
    val param: RegisterParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            // The Bundle needs the app class loader to rebuild a Parcelable or Serializable
            // RegisterParam stored under "param".
            bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
            val __param : RegisterParam?
            if (bundle.containsKey("param")) {
                // Checks the RegisterParam type, not the stored value; a type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RegisterParam::class.java) || Serializable::class.java.isAssignableFrom(RegisterParam::class.java)) {
                    __param = bundle.get("param") as RegisterParam?
                } else {
                    throw UnsupportedOperationException(RegisterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(__param)
        }
    }
}
