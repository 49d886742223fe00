/*
 * Converts the cancellation-details argument to and from a Bundle under the single key "param".
 * toBundle chooses Parcelable or Serializable storage by checking the param class at runtime. The
 * param class is Parcelable, so that branch is taken. fromBundle reverses this for navArgs.
 */
package com.zalnelin.bluebird.ui.pages.modalcancellationdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCancellationDetailsFragmentArgs(
      val param: ModalCancellationFeeDetailsParam?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null param is stored as well, so a key that is present may still hold null.
        if (Parcelable::class.java.isAssignableFrom(ModalCancellationFeeDetailsParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalCancellationFeeDetailsParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ModalCancellationFeeDetailsParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCancellationDetailsFragmentArgs {
            // Set before reading so the Parcelable param can be unmarshalled with this app's
            // classes.
            bundle.classLoader = ModalCancellationDetailsFragmentArgs::class.java.classLoader
            val __param : ModalCancellationFeeDetailsParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalCancellationFeeDetailsParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalCancellationFeeDetailsParam::class.java)) {
                    __param = bundle.get("param") as ModalCancellationFeeDetailsParam?
                } else {
                    throw UnsupportedOperationException(ModalCancellationFeeDetailsParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, unlike a key whose value is null, which yields a null
                // param.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalCancellationDetailsFragmentArgs(__param)
        }
    }
}
