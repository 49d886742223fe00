/*
 * Converts the single nullable param argument to and from a Bundle under the key "param", in the
 * form navArgs expects. toBundle checks at runtime whether the param class is Parcelable or
 * Serializable and stores it with the matching put call. fromBundle sets the class loader and then
 * casts the stored value back.
 */
package com.zalnelin.bluebird.ui.pages.modalconfirmationinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalConfirmationInfoFragmentArgs(
    val param: ModalConfirmationInfoParam?
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalConfirmationInfoParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalConfirmationInfoParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ModalConfirmationInfoParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalConfirmationInfoFragmentArgs {
            // Lets the Bundle find the app's param class when it unparcels the value.
            bundle.classLoader = ModalConfirmationInfoFragmentArgs::class.java.classLoader
            val __param : ModalConfirmationInfoParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalConfirmationInfoParam::class.java) || Serializable::class.java.isAssignableFrom(ModalConfirmationInfoParam::class.java)) {
                    // A value of another type stored under "param" fails here with a
                    // ClassCastException.
                    __param = bundle.get("param") as ModalConfirmationInfoParam?
                } else {
                    throw UnsupportedOperationException(ModalConfirmationInfoParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalConfirmationInfoFragmentArgs(__param)
        }
    }
}
