/*
 * Converts the confirmation modal's single argument between a typed object and a Bundle. toBundle
 * stores it under the key "param", and fromBundle reads it back from the same key; navArgs in the
 * fragment relies on fromBundle. ModalProfileConfirmationParam implements Parcelable, so the
 * Parcelable branches are the ones taken. The Serializable and exception branches would apply only
 * to a type that implements neither interface.
 */
package com.zalnelin.bluebird.ui.pages.modalprofileconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalProfileConfirmationFragmentArgs(
    val param: ModalProfileConfirmationParam
) : NavArgs {
    /**
     * Writes param with no copy step of its own, so what ends up in the Bundle depends on how the
     * param writes itself to a parcel.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalProfileConfirmationParam::class.java)) {
            result.putParcelable("param", this.param)
        } else if (Serializable::class.java.isAssignableFrom(ModalProfileConfirmationParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalProfileConfirmationParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * Every path that does not return a value throws instead. A missing key or a stored null
         * ends in IllegalArgumentException, and an unsupported type ends in
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalProfileConfirmationFragmentArgs {
            // The app's class loader lets the Bundle rebuild the app-defined param class when it
            // unparcels its contents.
            bundle.setClassLoader(ModalProfileConfirmationFragmentArgs::class.java.classLoader)
            val __param : ModalProfileConfirmationParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalProfileConfirmationParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalProfileConfirmationParam::class.java)) {
                    // The cast is nullable, so a stored null gets through here and is rejected by
                    // the check below.
                    __param = bundle.get("param") as ModalProfileConfirmationParam?
                } else {
                    throw UnsupportedOperationException(ModalProfileConfirmationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalProfileConfirmationFragmentArgs(__param)
        }
    }
}
