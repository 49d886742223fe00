/*
 * Holds the one required argument of the delete-account password page and moves it in and out of a
 * Bundle under the key "param". toBundle stores the param as Parcelable if its class implements
 * Parcelable, otherwise as Serializable. fromBundle reads it back, checking that the key is
 * present and its value non-null. If the class implements neither interface, both directions throw
 * UnsupportedOperationException.
 */
package com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DeleteAccountPasswordConfirmationFragmentArgs(
        val param: DeleteAccountPasswordConfirmationParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checked at runtime on the declared class, and Parcelable wins when both interfaces
        // apply. The casts below succeed because of these checks.
        if (Parcelable::class.java.isAssignableFrom(DeleteAccountPasswordConfirmationParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeleteAccountPasswordConfirmationParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(DeleteAccountPasswordConfirmationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteAccountPasswordConfirmationFragmentArgs {
            // Set so the Bundle can unmarshal a parcelled param using this app's classes.
            bundle.classLoader = DeleteAccountPasswordConfirmationFragmentArgs::class.java.classLoader
            val __param: DeleteAccountPasswordConfirmationParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(DeleteAccountPasswordConfirmationParam::class.java) || Serializable::class.java.isAssignableFrom(DeleteAccountPasswordConfirmationParam::class.java)) {
                    // This get covers both the Parcelable and the Serializable storage paths, and
                    // it may return null.
                    __param = bundle.get("param") as DeleteAccountPasswordConfirmationParam?
                } else {
                    throw UnsupportedOperationException(DeleteAccountPasswordConfirmationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, so the
                // returned args always hold a non-null param.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return DeleteAccountPasswordConfirmationFragmentArgs(__param)
        }
    }
}
