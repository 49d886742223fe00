/*
 * Converts the gender modal's argument between a typed object and a Bundle under the key "param".
 * toBundle writes it and fromBundle reads it back, and navArgs in the fragment calls fromBundle.
 * ModalProfileGenderParam implements Parcelable, so that branch is the one used each time. The
 * other branches cover types that implement neither interface.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilegender

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalProfileGenderFragmentArgs(
    val param: ModalProfileGenderParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both goes in as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalProfileGenderParam::class.java)) {
            result.putParcelable("param", this.param)
        } else if (Serializable::class.java.isAssignableFrom(ModalProfileGenderParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalProfileGenderParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * A missing key or a stored null throws IllegalArgumentException, and an unsupported type
         * throws UnsupportedOperationException; only a present, non-null param is returned.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalProfileGenderFragmentArgs {
            // The app's class loader lets the Bundle rebuild the app-defined param class from its
            // parcel.
            bundle.setClassLoader(ModalProfileGenderFragmentArgs::class.java.classLoader)
            val __param : ModalProfileGenderParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalProfileGenderParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalProfileGenderParam::class.java)) {
                    __param = bundle.get("param") as ModalProfileGenderParam?
                } else {
                    throw UnsupportedOperationException(ModalProfileGenderParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalProfileGenderFragmentArgs(__param)
        }
    }
}
