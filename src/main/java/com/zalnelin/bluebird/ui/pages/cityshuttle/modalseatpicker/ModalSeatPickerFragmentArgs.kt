/*
 * Converts the seat-picker navigation argument to and from a Bundle under the key "param".
 * toBundle writes the ModalSeatPickerParam and fromBundle reads it back, so both must use the same
 * key and type. fromBundle throws IllegalArgumentException when the key is absent or holds null,
 * because the argument has no default.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalSeatPickerFragmentArgs(
    val param: ModalSeatPickerParam,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // ModalSeatPickerParam is Parcelable through @Parcelize, so this branch is the one taken;
        // the other branches only matter if that type changes.
        if (Parcelable::class.java.isAssignableFrom(ModalSeatPickerParam::class.java)) {
            result.putParcelable("param", this.param)
        } else if (Serializable::class.java.isAssignableFrom(ModalSeatPickerParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(
                ModalSeatPickerParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalSeatPickerFragmentArgs {
            // Set before reading so the Parcelable can be rebuilt with this app's classes rather
            // than the framework loader.
            bundle.classLoader = ModalSeatPickerFragmentArgs::class.java.classLoader
            val __param : ModalSeatPickerParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalSeatPickerParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModalSeatPickerParam::class.java)
                ) {
                    __param = bundle.get("param") as ModalSeatPickerParam?
                } else {
                    throw UnsupportedOperationException(
                        ModalSeatPickerParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A present key holding null is rejected as well, so a returned instance always
                // carries a param.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalSeatPickerFragmentArgs(__param)
        }
    }
}
