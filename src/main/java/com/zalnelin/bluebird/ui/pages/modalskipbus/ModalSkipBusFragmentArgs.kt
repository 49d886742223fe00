/*
 * Carries the skip-bus sheet's single required argument through a Bundle. toBundle writes the
 * param under the key "param" and fromBundle reads it back from that same key, so the two must
 * stay in step. fromBundle throws instead of returning args when the key is missing or holds null,
 * so a caller never gets args without a param.
 */
package com.zalnelin.bluebird.ui.pages.modalskipbus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalSkipBusFragmentArgs(
    val param: ModalSkipBusParam,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // ModalSkipBusParam is Parcelable, so this first branch is taken. The
        // Serializable branch and the exception are for a type that implements neither.
        if (Parcelable::class.java.isAssignableFrom(ModalSkipBusParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalSkipBusParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException("${ModalSkipBusParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalSkipBusFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the param's class
            // when it unparcels the value.
            bundle.classLoader = ModalSkipBusFragmentArgs::class.java.classLoader
            val __param : ModalSkipBusParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalSkipBusParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModalSkipBusParam::class.java)) {
                    // A value of some other type under the key fails this cast with a
                    // ClassCastException.
                    __param = bundle.get("param") as ModalSkipBusParam?
                } else {
                    throw UnsupportedOperationException("${ModalSkipBusParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a Bundle not built by toBundle, such as an empty one,
                // fails here.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalSkipBusFragmentArgs(param = __param)
        }
    }
}
