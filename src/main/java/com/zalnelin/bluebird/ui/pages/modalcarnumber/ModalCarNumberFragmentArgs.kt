/*
 * Carries the single required carNumber argument between a Bundle and the fragment. toBundle
 * stores it under the key "carNumber" as Parcelable or Serializable, depending on what
 * CarNumberEnum implements. fromBundle reads the same key back and rejects a missing or null
 * value, so both methods must keep the key and the type checks in step. An enum class is
 * Serializable, so for an enum the Serializable branch applies unless the enum also implements
 * Parcelable.
 */
package com.zalnelin.bluebird.ui.pages.modalcarnumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import java.io.Serializable

data class ModalCarNumberFragmentArgs(
    val carNumber: CarNumberEnum
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the value, so for a given CarNumberEnum the same
        // branch is taken on every call.
        if (Parcelable::class.java.isAssignableFrom(CarNumberEnum::class.java)) {
            result.putParcelable("carNumber", this.carNumber as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CarNumberEnum::class.java)) {
            result.putSerializable("carNumber", this.carNumber as Serializable)
        } else {
            throw UnsupportedOperationException(CarNumberEnum::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCarNumberFragmentArgs {
            // Sets the class loader so that stored Parcelable values can be unmarshalled with the
            // app's classes.
            bundle.classLoader = ModalCarNumberFragmentArgs::class.java.classLoader
            val __carNumber : CarNumberEnum?
            if (bundle.containsKey("carNumber")) {
                if (Parcelable::class.java.isAssignableFrom(CarNumberEnum::class.java) ||
                        Serializable::class.java.isAssignableFrom(CarNumberEnum::class.java)) {
                    // If a value of another type was stored under the key, this cast throws
                    // ClassCastException.
                    __carNumber = bundle.get("carNumber") as CarNumberEnum?
                } else {
                    throw UnsupportedOperationException(CarNumberEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__carNumber == null) {
                    throw IllegalArgumentException("Argument \"carNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot produce arguments.
                throw IllegalArgumentException("Required argument \"carNumber\" is missing and does not have an android:defaultValue")
            }
            return ModalCarNumberFragmentArgs(__carNumber)
        }
    }
}
