/*
 * Converts the help modal's single argument to and from a Bundle under the key "param". toBundle
 * writes the argument as a Parcelable when the param type implements Parcelable, and otherwise as
 * a Serializable. fromBundle reads it back and rejects a missing or null value with
 * IllegalArgumentException. Both directions check the type at runtime and throw
 * UnsupportedOperationException if it is neither Parcelable nor Serializable.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilehelp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalProfileHelpFragmentArgs(val param: ModalProfileHelpParam) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // ModalProfileHelpParam implements Parcelable, so this first branch is the one taken for
        // this type.
        if (Parcelable::class.java.isAssignableFrom(ModalProfileHelpParam::class.java)) {
            result.putParcelable("param", this.param)
        } else if (Serializable::class.java.isAssignableFrom(ModalProfileHelpParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(
                ModalProfileHelpParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalProfileHelpFragmentArgs {
            // Gives the bundle a class loader that can resolve the stored value's class when it is
            // unparceled.
            bundle.classLoader = ModalProfileHelpFragmentArgs::class.java.classLoader
            val __param : ModalProfileHelpParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalProfileHelpParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModalProfileHelpParam::class.java)) {
                    // bundle.get returns whatever object was stored, and the nullable cast turns a
                    // stored null into null rather than failing.
                    __param = bundle.get("param") as ModalProfileHelpParam?
                } else {
                    throw UnsupportedOperationException(ModalProfileHelpParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null that survived the cast is rejected here, because param is declared
                // non-null.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalProfileHelpFragmentArgs(__param)
        }
    }
}
