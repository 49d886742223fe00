/*
 * Carries the single required ContactCenterParam navigation argument, writing it into a Bundle
 * under the key "param" and reading it back out. Both directions check at runtime whether the type
 * is Parcelable or Serializable and throw UnsupportedOperationException if it is neither. Because
 * ContactCenterParam is declared Parcelable, the Parcelable branch is the one taken.
 */
package com.zalnelin.bluebird.ui.pages.contactcenter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ContactCenterFragmentArgs(
    val param: ContactCenterParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
            // The key "param" must match the one read in fromBundle.
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactCenterFragmentArgs {
            // Sets the class loader first so the Bundle can rebuild ContactCenterParam when the
            // stored value is unparcelled.
            bundle.classLoader = ContactCenterFragmentArgs::class.java.classLoader
            val param : ContactCenterParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java) || Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
                    // A present key holding null still fails below, because the argument is
                    // non-nullable.
                    param = bundle.get("param") as ContactCenterParam?
                    if (param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key fails at once because the argument has no default value.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ContactCenterFragmentArgs(param)
        }
    }
}
