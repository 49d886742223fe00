/*
 * Carries the one required ModalShuttleConfirmationCancelParam into the cancel-confirmation screen
 * by writing it to and reading it from a Bundle under the key "param". toBundle chooses Parcelable
 * or Serializable storage by checking the param class at run time, and fromBundle makes the same
 * check when reading back. Reading throws when the key is absent or holds null, so fromBundle
 * expects a Bundle written by toBundle.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalShuttleConfirmationCancelFragmentArgs(
    val param: ModalShuttleConfirmationCancelParam,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // ModalShuttleConfirmationCancelParam implements Parcelable, so this branch is taken; the
        // Serializable and exception branches matter only if that type stops being Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalShuttleConfirmationCancelParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalShuttleConfirmationCancelParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException("${ModalShuttleConfirmationCancelParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalShuttleConfirmationCancelFragmentArgs {
            // Set before reading so the Bundle can resolve the param's class when it unpacks the
            // stored value.
            bundle.classLoader = ModalShuttleConfirmationCancelFragmentArgs::class.java.classLoader
            val __param : ModalShuttleConfirmationCancelParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalShuttleConfirmationCancelParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModalShuttleConfirmationCancelParam::class.java)) {
                    __param = bundle.get("param") as ModalShuttleConfirmationCancelParam?
                } else {
                    throw UnsupportedOperationException("${ModalShuttleConfirmationCancelParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, so the returned
                // args never hold a null param.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalShuttleConfirmationCancelFragmentArgs(param = __param)
        }
    }
}
