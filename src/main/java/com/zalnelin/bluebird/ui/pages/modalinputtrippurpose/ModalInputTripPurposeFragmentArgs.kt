/*
 * Carries a single ModalInputTripPurposeParam to the fragment and back through a Bundle under the
 * key "param". toBundle stores it as Parcelable if the class implements that, otherwise as
 * Serializable, and throws if it is neither. fromBundle reverses this and insists the argument is
 * present and non-null.
 */
package com.zalnelin.bluebird.ui.pages.modalinputtrippurpose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalInputTripPurposeFragmentArgs(
    val param: ModalInputTripPurposeParam
) : NavArgs {
    @SuppressWarnings("CyclomaticComplexMetric")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ModalInputTripPurposeParam::class.java)) {
            // Parcelable is checked first, so a class implementing both interfaces is always
            // stored as Parcelable.
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalInputTripPurposeParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalInputTripPurposeParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalInputTripPurposeFragmentArgs {
            // Uses this class's loader so the bundle can rebuild the param's class when it is
            // unmarshalled.
            bundle.classLoader = ModalInputTripPurposeFragmentArgs::class.java.classLoader
            val __param : ModalInputTripPurposeParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalInputTripPurposeParam::class.java) || Serializable::class.java.isAssignableFrom(ModalInputTripPurposeParam::class.java)) {
                    // The cast succeeds for either storage form written by toBundle.
                    __param = bundle.get("param") as ModalInputTripPurposeParam?
                } else {
                    throw UnsupportedOperationException(ModalInputTripPurposeParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A bundle with no "param" key is rejected, because the argument has no default
                // value.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalInputTripPurposeFragmentArgs(__param)
        }
    }
}
