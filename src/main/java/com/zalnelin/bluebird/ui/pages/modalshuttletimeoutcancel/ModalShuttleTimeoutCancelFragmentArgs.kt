/*
 * Stores ModalShuttleTimeoutCancelParam in a Bundle under the key "param" and reads it back.
 * toBundle uses putParcelable when the param class is Parcelable, else putSerializable, else it
 * throws. The param class here is a @Parcelize Parcelable, so the first branch runs. fromBundle
 * fails with IllegalArgumentException when the key is absent or holds null, so the returned args
 * always carry a non-null param.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalShuttleTimeoutCancelFragmentArgs(
    val param: ModalShuttleTimeoutCancelParam
) : NavArgs {
    fun toBundle() : Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ModalShuttleTimeoutCancelParam::class.java)) {
            result.putParcelable("param", this.param)
        } else if (Serializable::class.java.isAssignableFrom(ModalShuttleTimeoutCancelParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalShuttleTimeoutCancelParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : ModalShuttleTimeoutCancelFragmentArgs {
            // The bundle needs the app's class loader to rebuild the app-defined param class when
            // it unparcels.
            bundle.classLoader = ModalShuttleTimeoutCancelFragmentArgs::class.java.classLoader
            val __param : ModalShuttleTimeoutCancelParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalShuttleTimeoutCancelParam::class.java)
                    || Serializable::class.java.isAssignableFrom(ModalShuttleTimeoutCancelParam::class.java)) {
                    // Bundle.get returns the stored value whether it was put as a Parcelable or a
                    // Serializable.
                    __param = bundle.get("param") as ModalShuttleTimeoutCancelParam?
                } else {
                    throw UnsupportedOperationException(ModalShuttleTimeoutCancelParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalShuttleTimeoutCancelFragmentArgs(__param)
        }
    }
}
