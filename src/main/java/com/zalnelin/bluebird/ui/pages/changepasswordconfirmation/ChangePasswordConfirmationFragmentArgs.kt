/*
 * Builds the fragment's typed navigation arguments from a Bundle. It throws when the required
 * param entry is missing, is null or has a type that cannot be stored in a Bundle.
 */
package com.zalnelin.bluebird.ui.pages.changepasswordconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ChangePasswordConfirmationFragmentArgs(
        val param: ChangePasswordConfirmationParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordConfirmationFragmentArgs {
            // The app's class loader lets the Parcelable value be read back with this app's
            // classes.
            bundle.classLoader = ChangePasswordConfirmationFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            // ChangePasswordConfirmationParam implements Parcelable, so this check never throws
            // here.
            if (!Parcelable::class.java.isAssignableFrom(ChangePasswordConfirmationParam::class.java) 
                    && !Serializable::class.java.isAssignableFrom(ChangePasswordConfirmationParam::class.java)) {
                throw UnsupportedOperationException(ChangePasswordConfirmationParam::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type under the param key fails this cast with ClassCastException.
            val param = bundle.get("param") as ChangePasswordConfirmationParam?
            if (param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return ChangePasswordConfirmationFragmentArgs(param)
        }
    }
}
