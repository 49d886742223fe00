/*
 * Converts the fragment's single required argument, a ModalCallCenterParam, to and from a Bundle
 * under the key "param". toBundle chooses the storage form by checking at runtime whether the
 * class is Parcelable or Serializable. fromBundle reads the value back and rejects it if it is
 * missing or null. Both throw UnsupportedOperationException when the class is neither Parcelable
 * nor Serializable.
 */
package com.zalnelin.bluebird.ui.pages.modalcallcenter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCallCenterFragmentArgs(
    val param: ModalCallCenterParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalCallCenterParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalCallCenterParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalCallCenterParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCallCenterFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable classes.
            bundle.classLoader = ModalCallCenterFragmentArgs::class.java.classLoader
            val __param : ModalCallCenterParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalCallCenterParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalCallCenterParam::class.java)) {
                    // bundle.get returns whatever was stored, so this cast works for either form
                    // that toBundle writes.
                    __param = bundle.get("param") as ModalCallCenterParam?
                } else {
                    throw UnsupportedOperationException(ModalCallCenterParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected here, apart from a missing
                // key, which is rejected below.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalCallCenterFragmentArgs(__param)
        }
    }
}
